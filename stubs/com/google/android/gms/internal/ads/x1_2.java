// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.internal.ads;

public class x1_2 {
    public static int y;
    public Object e, s, t;
}
