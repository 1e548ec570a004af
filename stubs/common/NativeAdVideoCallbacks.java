// Stand-in for the ads SDK: only the members this app calls.
package common;

import android.app.Activity;

public class NativeAdVideoCallbacks {
    public NativeAdVideoCallbacks(Activity activity) {}
}
