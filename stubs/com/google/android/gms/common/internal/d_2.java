// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.common.internal;

public class d_2 {
    public static void f(Object o, Object message) {}
}
