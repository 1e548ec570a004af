// Stand-in for the ads SDK: only the members this app calls.
package t5;

import android.os.Bundle;

public class t60 {
    public void S1(r5.b_2<?> context, String id, String pkg) {}
    public void Y0(String a, String b, Bundle c) {}
}
