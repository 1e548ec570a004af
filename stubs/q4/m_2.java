// Stand-in for the ads SDK: only the members this app calls.
package q4;

import android.content.Context;

public class m_2 {
    public static void a(Context context, u4.c_2 listener) {}
}
