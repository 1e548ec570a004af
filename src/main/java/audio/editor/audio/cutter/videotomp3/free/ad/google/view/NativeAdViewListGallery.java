/*
 * A RelativeLayout that shows one native ad taken from an AdSlot. setNativeAdLoader must come
 * first: it stores the slot and installs a SlotListener that forwards loaded ads to populateAd.
 * notifyAdLoaded then either hands the slot's cached ad to that listener or asks the slot to load
 * one. populateAd inflates the ad layout, fills the media or image, icon, headline and
 * call-to-action views, registers the ad, and shows the host's ad container through the callback.
 * onDetachedFromWindow clears the slot's listener so a detached view is no longer filled.
 */
package audio.editor.audio.cutter.videotomp3.free.ad.google.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MergeActivity.MergeActivityCallback;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.ads.admob.AdSlot;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import c5.b_2;
import t5.an;
import t5.ay;
import t5.by;

public class NativeAdViewListGallery extends RelativeLayout {
    /**
     * Has no methods; populateAd casts it to MergeActivityCallback to reach that activity's ad
     * container, so any callback set here must be of that type.
     */
    public static interface Callback {

    }

    /**
     * notifyAdLoaded casts the slot's listener to this type. A listener of another AdSlotListener
     * type throws a ClassCastException, which is caught and printed.
     */
    public interface SlotListener extends AdSlot.AdSlotListener {
        void onAdLoaded(b_2 nativeAd);
    }

    /**
     * Null until setNativeAdLoader is called; while null, notifyAdLoaded does nothing.
     */
    public AdSlot nativeAdLoader;
    /**
     * When above zero, the ad gets full width and this height in pixels with the four margins. At
     * zero, the default, the inflated layout's own params are used and the margins are ignored.
     */
    public int height;

    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public Callback callback;

    public NativeAdViewListGallery(Context context) {
        super(context);
    }

    public NativeAdViewListGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    /**
     * Needs both a slot and a listener on it. For example, after a detach has cleared the
     * listener, this call does nothing until setNativeAdLoader runs again.
     */
    public void notifyAdLoaded() {
        try {
            AdSlot loader = nativeAdLoader;
            if (loader != null) {
                try {
                    SlotListener listener = (SlotListener) loader.listener;
                    if (listener != null) {
                        b_2 nativeAd = loader.nativeAd;
                        if (nativeAd != null) {
                            listener.onAdLoaded(nativeAd);
                        } else if (2 != loader.state) {
                            // no ad available yet: start loading unless the loader is in state 2
                            loader.loadAd();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null ad leaves the view unchanged. A non-null ad replaces whatever was shown before.
     */
    public void populateAd(b_2 nativeAd) {
        if (nativeAd != null) {
            // Clearing first makes repeated calls replace the previous ad view rather than stack a
            // new one.
            removeAllViews();
            // Inflated without attaching, so the addView call below chooses the layout params.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.google_unified_native_ad, this, false);
            if (height > 0) {
                // Example: height 300 with margins of 16 gives a 300-pixel-tall ad inset by 16
                // pixels on every side.
                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT, height
                );
                layoutParams.leftMargin = marginLeft;
                layoutParams.topMargin = marginTop;
                layoutParams.rightMargin = marginRight;
                layoutParams.bottomMargin = marginBottom;
                addView(adView, layoutParams);
            } else {
                addView(adView);
            }

            ImageView imageView = adView.findViewById(R.id.unified_image_view);
            MediaView mediaView = adView.findViewById(R.id.unified_media_view);
            // Use the media view for video content, otherwise the first available image.
            if (((an) nativeAd.d()).a().a()) {
                adView.setMediaView(mediaView);
                imageView.setVisibility(View.GONE);
            } else {
                adView.setImageView((imageView));
                mediaView.setVisibility(View.GONE);
                // The first image with a non-null drawable is shown. An empty or missing list
                // leaves the image view blank.
                List<b_2.b_3> images = ((by) nativeAd).b;
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        b_2.b_3 nativeAdImage = images.get(i);
                        if (nativeAdImage != null) {
                            Drawable drawable = nativeAdImage.a();
                            if (drawable != null) {
                                imageView.setImageDrawable(drawable);
                                break;
                            }
                        }
                    }
                }
            }
            // The asset views are set before setNativeAd so they are in place when the ad is
            // registered.
            adView.setIconView(adView.findViewById(R.id.unified_app_icon_view));
            adView.setHeadlineView(adView.findViewById(R.id.unified_headline_view));
            adView.setCallToActionView(adView.findViewById(R.id.unified_call_to_action_view));
            ay nativeAdIcon = ((by) nativeAd).c;
            Drawable drawable;
            // The icon view is hidden when there is no icon object or it has no drawable.
            if (nativeAdIcon != null && (drawable = nativeAdIcon.b) != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(drawable);
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }

            ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
            ((Button) adView.getCallToActionView()).setText(nativeAd.b());

            // Registered last, after every asset view has been set and filled.
            adView.setNativeAd(nativeAd);

            // The host's container becomes visible only once an ad has actually been populated.
            if (callback != null) {
                ((MergeActivityCallback) callback).mergeActivity.adContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (nativeAdLoader != null) {
                // Once cleared, the slot can no longer call populateAd on this detached view.
                nativeAdLoader.listener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This replaces any listener already on the slot, so only the last view given a slot receives
     * its ads. A null slot throws at the listener assignment, which is caught, but the field is
     * still set to null.
     */
    public void setNativeAdLoader(AdSlot nativeAdLoader) {
        try {
            this.nativeAdLoader = nativeAdLoader;
            nativeAdLoader.listener = new SlotListener() {
                @Override
                public void onAdLoaded(b_2 nativeAd) {
                    try {
                        populateAd(nativeAd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
