// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public class m2_2 {
    public SparseArray<t5.uc0> f;
}
