// Stand-in for the ads SDK: only the members this app calls.
package ads;

import adinit.InitListener;
import android.content.Context;

public class AdsSdk {
    public static void initialize(Context context, InitListener listener) {}
}
