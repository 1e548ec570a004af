// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.internal.ads;

public class z1_2 {
    public Object e, r, s;
}
