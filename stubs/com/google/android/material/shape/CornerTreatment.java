// Stand-in for Material's CornerTreatment (Material is not served as a jar): only the members this app calls.
package com.google.android.material.shape;

public class CornerTreatment {
    /** 0 rounded, 1 cut. */
    public final int family;

    public CornerTreatment(int family) {
        this.family = family;
    }
}
