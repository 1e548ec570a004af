// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.internal.ads;

public class i0_2 {
    public i0_2(Object a, Object b) {}
}
