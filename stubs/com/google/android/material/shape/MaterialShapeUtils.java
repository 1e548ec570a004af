// Stand-in for Material's MaterialShapeUtils.createCornerTreatment (Material is not served as a jar): only the members this app calls.
package com.google.android.material.shape;

public class MaterialShapeUtils {
    /** 0 gives a rounded corner, 1 a cut one; others fall back to rounded. */
    public static CornerTreatment createCornerTreatment(int family) {
        return new CornerTreatment(family == 1 ? 1 : 0);
    }
}
