// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.internal.ads;

public class s0_2 {
    public final Object a = new Object();
    public int g;
}
