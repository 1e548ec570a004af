// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.common.internal;

public class Preconditions {
    public static <T> T checkNotNull(T o, Object message) { return o; }
}
