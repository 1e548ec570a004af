// Stand-in for the ads SDK: only the members this app calls.
package t5;

import android.content.Context;

public class as0 {
    public Context c;
}
