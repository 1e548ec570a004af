/*
 * A RelativeLayout that displays one native ad. bindAd clears any earlier content, inflates the ad
 * layout and sizes it from the height and margin fields. It then registers the media or image view
 * plus the icon, headline and call-to-action views, fills them from the ad, attaches the ad to the
 * NativeAdView and notifies the callback. loadAd either binds the loader's already-held ad or asks
 * the loader to load one. setNativeAdLoader gives the loader a no-op listener, and
 * onDetachedFromWindow clears that listener again. The height and margin setters only take effect
 * on the next bindAd.
 */
package ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import audio.editor.audio.cutter.videotomp3.free.R;

import app.nativeads.NativeAdLoader;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import c5.b_2;

import t5.an;
import t5.ay;
import t5.by;

import java.util.List;

/**
 * Relative layout that inflates a native ad view and fills it with the ad's assets.
 */
public class NativeAdContainer extends RelativeLayout {

    /**
     * Must be set before loadAd, which reads it without a null check.
     */
    public NativeAdLoader nativeAdLoader;
    public OnAdBoundListener callback;
    /**
     * Height in pixels for the inflated ad view. Values of zero or below keep the layout params
     * generated during inflation, and then the four margins are ignored.
     */
    public int height;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;

    public NativeAdContainer(Context context) {
        super(context);
    }

    /**
     * Creates view with ad for container.
     */
    public void bindAd(b_2 nativeAd) {
        if (nativeAd == null) {
            return;
        }

        NativeAdContainer container = this;
        // Removing earlier children makes a second bind replace the previous ad view instead of
        // stacking a new one beside it.
        container.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        NativeAdView adView =
                (NativeAdView) layoutInflater.inflate(
                        R.layout.google_unified_native_ad, container, false);

        // Example: height 300 with marginLeft 16 gives a MATCH_PARENT by 300 pixel view inset 16
        // pixels from the left.
        if (height > 0) {
            RelativeLayout.LayoutParams adContainerParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            adContainerParams.leftMargin = marginLeft;
            adContainerParams.topMargin = marginTop;
            adContainerParams.rightMargin = marginRight;
            adContainerParams.bottomMargin = marginBottom;
            container.addView(adView, adContainerParams);
        } else {
            container.addView(adView);
        }
        ImageView imageView = adView.findViewById(R.id.unified_image_view);
        MediaView mediaView = adView.findViewById(R.id.unified_media_view);

        // Either the media view or the first available image is shown, depending on the media content.
        if (((an) nativeAd.d()).a().a()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            List<b_2.b_3> images = ((by) nativeAd).b;
            // Only the first image whose drawable is non-null is shown. For the list [null, image
            // with null drawable, image with drawable], the third one is used. If no image
            // qualifies, the ImageView stays visible but empty.
            if (images != null && images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    b_2.b_3 image = images.get(i);
                    if (image != null) {
                        Drawable drawable = image.a();
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                            break;
                        }
                    }
                }
            }
        }

        // Set other ad assets.
        adView.setIconView(adView.findViewById(R.id.unified_app_icon_view));
        adView.setHeadlineView(adView.findViewById(R.id.unified_headline_view));
        adView.setCallToActionView(adView.findViewById(R.id.unified_call_to_action_view));

        // The icon view is hidden when the icon object or its drawable is null, so no blank icon
        // slot is left.
        ay icon = ((by) nativeAd).c;
        if (icon != null) {
            Drawable drawable = icon.b;
            if (drawable != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(drawable);
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        ((Button) adView.getCallToActionView()).setText(nativeAd.b());

        // This runs after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        if (callback != null) {
            callback.onAdBound();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Drops the listener that setNativeAdLoader installed. Any exception here is ignored,
            // so detachment still completes.
            if (nativeAdLoader != null) {
                nativeAdLoader.listener = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Keeps the loader and gives it an empty listener.
     */
    public void setNativeAdLoader(NativeAdLoader nativeAdLoader) {
        // With a null loader, the listener assignment throws a NullPointerException, which is
        // caught, so the field is simply left null.
        try {
            this.nativeAdLoader = nativeAdLoader;
            this.nativeAdLoader = nativeAdLoader;
            this.nativeAdLoader.listener = new NativeAdLoader.LoaderListener() {
                public void onLoaded(b_2 nativeAd) {}
            };
        } catch (Exception e) {
        }
    }

    public void loadAd() {
        // A loaded ad is bound at once. Otherwise a load is requested for every state value except
        // 2, which triggers nothing.
        if (nativeAdLoader.nativeAd != null) {
            bindAd(nativeAdLoader.nativeAd);
        } else if (nativeAdLoader.state != 2) {
            nativeAdLoader.load();
        }
    }

    public void setCallback(OnAdBoundListener callback) {
        this.callback = callback;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public interface OnAdBoundListener {
        void onAdBound();
    }
}
