// Stand-in for the ads SDK: only the members this app calls.
package t5;

import android.os.Handler;

public class o1_2 {
    public o1_2(Object owner, Handler handler, p1_2 listener) {}
}
