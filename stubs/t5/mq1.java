// Stand-in for the ads SDK: only the members this app calls.
package t5;

import android.content.Context;

public class mq1 implements v4_2 {
    public mq1(Context context, Object value) {}
}
