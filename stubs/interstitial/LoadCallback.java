// Stand-in for the ads SDK: only the members this app calls.
package interstitial;

import ads.LoadError;

public class LoadCallback {
    public void onLoadFailed(LoadError error) {}
    public void onLoaded(Object ad) {}
}
