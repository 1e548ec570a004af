// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.ads.mediation;

public interface b_2 {
    void i(q4.a_2 error);
}
