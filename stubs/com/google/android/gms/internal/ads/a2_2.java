// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class a2_2 {
    public void q0(t5.w01 a, t5.z01 b) {}
    public void Z() {}
    public Object P() { return null; }
    public void d(String name, Map map) {}
}
