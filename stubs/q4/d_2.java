// Stand-in for the ads SDK: only the members this app calls.
package q4;

import android.content.Context;

public class d_2 {
    public d_2(Context context, t5.cn loader, t5.vj source) {}
    public void b(t5.vm request) {}
}
