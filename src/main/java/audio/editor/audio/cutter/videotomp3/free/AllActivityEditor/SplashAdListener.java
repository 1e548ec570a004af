package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import ads.AdCallback;
import ads.AdError;

/**
 * Clears the splash screen's cached interstitial when the ad is dismissed or fails to show.
 */
public class SplashAdListener extends AdCallback {

    public final SplashActivity.SplashLoader owner;

    public SplashAdListener(SplashActivity.SplashLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onFailedToShow(AdError adError) {
        // Failed and dismissed ads are both cleared, so a later check of interstitialAd finds
        // nothing cached.
        owner.activity.interstitialAd = null;
    }

    @Override
    public void onDismissed() {
        owner.activity.interstitialAd = null;
    }

}
