// Stand-in for the ads SDK: only the members this app calls.
package startup;

import android.content.Context;

public class InitListener implements u4.c_2 {
    public InitListener(Context context) {}
    public void a(u4.b_2 status) {}
}
