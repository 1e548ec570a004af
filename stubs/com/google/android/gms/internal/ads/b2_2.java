// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.internal.ads;

public class b2_2 {
    public void s() {}
}
