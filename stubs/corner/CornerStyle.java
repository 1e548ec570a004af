// Stand-in for Material's CornerTreatment (renamed corner.CornerStyle; Material is not served as a jar): only the members this app calls.
package corner;

public class CornerStyle {
    /** 0 rounded, 1 cut. */
    public final int family;

    public CornerStyle(int family) {
        this.family = family;
    }
}
