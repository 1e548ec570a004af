// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) { super(context); }
    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setMediaView(MediaView v) {}
    public void setImageView(View v) {}
    public void setIconView(View v) {}
    public void setHeadlineView(View v) {}
    public void setBodyView(View v) {}
    public void setCallToActionView(View v) {}
    public void setPriceView(View v) {}
    public void setStarRatingView(View v) {}
    public void setStoreView(View v) {}
    public void setAdvertiserView(View v) {}
    /**
     * Getters give null even after the matching setter has run, since setters here store nothing;
     * the ads SDK returns the view that was set.
     */
    public MediaView getMediaView() { return null; }
    public View getIconView() { return null; }
    public View getHeadlineView() { return null; }
    public View getBodyView() { return null; }
    public View getCallToActionView() { return null; }
    public View getPriceView() { return null; }
    public View getStarRatingView() { return null; }
    public View getStoreView() { return null; }
    public View getAdvertiserView() { return null; }
    public void setNativeAd(c5.b_2 ad) {}
}
