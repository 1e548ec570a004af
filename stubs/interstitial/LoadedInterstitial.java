// Stand-in for the ads SDK: only the members this app calls.
package interstitial;

import ads.AdCallback;

public class LoadedInterstitial extends fullscreen.FullScreenAd {
    public void setContentCallback(AdCallback callback) {}
}
