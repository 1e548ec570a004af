// Stand-in for the ads SDK: only the members this app calls.
package y4;

import android.content.Context;

public class a_2 {
    public static void a(Context context, String id, q4.e_2 request, b_2 callback) {}
    public void b(q4.j_2 callback) {}
}
