// Stand-in for the ads SDK: only the members this app calls.
package adrequest;

import android.content.Context;
import interstitial.LoadCallback;

public class InterstitialLoader<T> {
    public InterstitialLoader(Context context, String adUnitId) {}
    public void load(AdRequestInfo request, LoadCallback callback) {}
}
