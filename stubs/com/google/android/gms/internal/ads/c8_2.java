// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import t5.ga1;

public class c8_2 {
    public static ga1 b(Object value) { return null; }
    public static ga1 i(ga1 f, Class<?> type, Object fallback, Executor e) { return null; }
    public static ga1 k(ga1 f, Object next, Executor e) { return null; }
}
