// Stand-in for the ads SDK: only the members this app calls.
package adlistener;

import android.app.Activity;

public interface AdListener {
    void onPrepared(Activity activity);
}
