// Stand-in for Material's MaterialShapeUtils.createCornerTreatment (renamed cornerfactory.CornerStyleFactory; Material is not served as a jar): only the members this app calls.
package cornerfactory;

import corner.CornerStyle;

public class CornerStyleFactory {
    /** 0 gives a rounded corner, 1 a cut one; others fall back to rounded. */
    public static CornerStyle create(int family) {
        return new CornerStyle(family == 1 ? 1 : 0);
    }
}
