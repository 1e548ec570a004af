// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.internal.ads;

public class d_2 {
    public static void f(boolean check, String message) {}
}
