// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class g_2 {
    public static void l(Context context, String a, String b) {}
    public static x4.e0_2 c(Object context) { return null; }
}
