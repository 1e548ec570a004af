// Stand-in for the ads SDK: only the members this app calls.
package t5;

import android.content.Context;

public class ik {
    public ik(kk broker, Context context, String id, uv creator) {}
    public Object d(Context context, boolean b) { return new cl(); }
}
