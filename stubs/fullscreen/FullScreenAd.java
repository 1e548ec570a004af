// Stand-in for the ads SDK: only the members this app calls.
package fullscreen;

import android.app.Activity;

public class FullScreenAd {
    public void show(Activity activity) {}
}
