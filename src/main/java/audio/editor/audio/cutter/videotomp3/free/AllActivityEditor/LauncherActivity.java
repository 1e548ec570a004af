/*
 * Main menu screen: initViews inflates the menu, loads a native ad when ads are enabled, and
 * routes every menu tile's click to a LauncherMenuHandler by view id. loadNativeAd configures an
 * ad loader builder step by step and starts a request; its load callback fills an inflated
 * NativeAdView and swaps it into the placeholder frame. The loaded ad is kept in nativeAd so that
 * a later load or onDestroy can pass it through a() first. Back press asks for confirmation before
 * finishing, and a permanent storage-permission denial is remembered in shared preferences.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import base.BaseEditorActivity;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;

import common.NativeAdVideoCallbacks;

import contract.LauncherHost;

import app.editor.flow.LauncherMenuHandler;

import prefs.PreferenceHelper;

import q4.k_2;
import q4.m_2;

import rating.RatingDialogHelper;

import session.AppSession;

import t5.an;
import t5.by;
import t5.cl;
import t5.cn;
import t5.cy;
import t5.dn;
import t5.ik;
import t5.kk;
import t5.mk;
import t5.nn;
import t5.oj;
import t5.um;
import t5.uv;
import t5.vj;
import t5.vm;
import t5.wp;

import x4.p0_2;

/**
 * Launch screen that owns the single current native ad and the menu handler created in
 * initPresenter.
 */
public class LauncherActivity extends BaseEditorActivity implements LauncherHost {
    //Admob native Ads
    public c5.b_2 nativeAd;
    public LauncherMenuHandler presenter;

    @Override
    public void onBackPressed() {
        try {
            // The dialog is configured by writing straight into the builder's AlertParams
            // (builder.P) rather than calling the setter methods; any exception is printed and the
            // back press then does nothing.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogDanger);
            AlertController.AlertParams params = builder.P;
            params.mTitle = "Exit Application!";
            params.mMessage = "Are you sure you want to exit this app?";
            params.mNegativeButtonText = "No";
            params.mNegativeButtonListener = new ExitCancelListener();
            params.mPositiveButtonText = "Yes";
            params.mPositiveButtonListener = new ExitConfirmListener();
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // storage permission result: remember a permanent denial
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 10001 is handled here, and only the first permission's result is
        // checked; an empty result array, as after a cancelled request, skips the check.
        if (requestCode == 10001 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                String permission = permissions[0];
                boolean showRationaleStorage = false;
                // Below API 23 the rationale flag stays false, so any denial there counts as
                // permanent and sets the flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showRationaleStorage = shouldShowRequestPermissionRationale(permission);
                }
                // When the system will no longer show a rationale after a denial, the denial is
                // permanent, so the stored flag records that asking again is pointless.
                if (!showRationaleStorage) {
                    // getInstance is called before the static preferences field is read; the null
                    // check covers the case where that field is still unset.
                    PreferenceHelper.getInstance();
                    SharedPreferences preferences = PreferenceHelper.preferences;
                    if (preferences != null) {
                        preferences.edit().putBoolean("DO_NOT_ASK_STORAGE_PERMISSION_AGAIN", true).apply();
                    }
                }
            }
        }
        // The superclass always receives the result, whether or not the flag was written.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen resets the shared session's active flag to false.
        AppSession.getInstance().active = false;
    }
    //Google Admob Native ads

    public final void loadNativeAd() {
        // The ad unit id comes from string resources; the builder below is assembled from it, this
        // activity and a new adapter creator.
        String adUnitId = getResources().getString(R.string.admob_NativeAd);
        Preconditions.checkNotNull(this, "context cannot be null");
        kk clientBroker = mk.f.b;
        uv adapterCreator = new uv();
        cl loaderBuilder = (cl) new ik(clientBroker, this, adUnitId, adapterCreator).d(this, false);
        // Each builder step that can throw RemoteException has its own try block, so a failure
        // while adding the load listener, the options or the ad listener is logged and the
        // remaining steps still run.
        try {
            // Load callback: receives the ad and renders it into the placeholder.
            loaderBuilder.g3(new cy(new c5.b_2.c_2() {
                @Override
                public void a(c5.b_2 loadedAd) {
                    // If the activity is gone or being recreated, the new ad is passed through a()
                    // and dropped, so no view of a dead activity is touched.
                    if (LauncherActivity.this.isDestroyed() || LauncherActivity.this.isFinishing()
                            || LauncherActivity.this.isChangingConfigurations()) {
                        loadedAd.a();
                        return;
                    }
                    // The previously held ad goes through a() before being replaced, so at most
                    // one ad is held at a time.
                    if (nativeAd != null) {
                        nativeAd.a();
                    }
                    nativeAd = loadedAd;
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                    // Inflated with a null parent; it is attached to the placeholder frame only
                    // after every asset is filled.
                    NativeAdView adView = (NativeAdView) getLayoutInflater()
                            .inflate(R.layout.ad_unified_275, null);

                    // Each asset view is registered with the NativeAdView first, so the getters
                    // used below return these views.
                    adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                    // Set other ad assets.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                    ((TextView) adView.getHeadlineView()).setText(loadedAd.c());
                    adView.getMediaView().setMediaContent(loadedAd.d());

                    // Optional assets are hidden when missing.
                    by adImpl = (by) loadedAd;
                    String body;
                    try {
                        // Each optional text is read once to decide visibility and a second time
                        // to fill the view; a RemoteException is logged and treated as a missing
                        // value.
                        body = adImpl.a.e();
                    } catch (RemoteException e) {
                        p0_2.g("", e);
                        body = null;
                    }
                    if (body == null) {
                        // INVISIBLE keeps the view's space in the layout, so the ad's shape stays
                        // the same whether or not a body text exists.
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        String bodyText;
                        try {
                            bodyText = adImpl.a.e();
                        } catch (RemoteException e) {
                            p0_2.g("", e);
                            bodyText = null;
                        }
                        ((TextView) adView.getBodyView()).setText(bodyText);
                    }

                    // A missing call-to-action hides the button; otherwise the button shows the
                    // b() text.
                    if (loadedAd.b() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(loadedAd.b());
                    }

                    // Unlike the text assets, a missing icon uses GONE, so its space collapses.
                    if (adImpl.c == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(adImpl.c.b);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    String price;
                    try {
                        price = adImpl.a.k();
                    } catch (RemoteException e) {
                        p0_2.g("", e);
                        price = null;
                    }
                    // A price of null hides the price view; a present price is read again and
                    // shown.
                    if (price == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        String priceText;
                        try {
                            priceText = adImpl.a.k();
                        } catch (RemoteException e) {
                            p0_2.g("", e);
                            priceText = null;
                        }
                        ((TextView) adView.getPriceView()).setText(priceText);
                    }

                    String store;
                    try {
                        store = adImpl.a.l();
                    } catch (RemoteException e) {
                        p0_2.g("", e);
                        store = null;
                    }
                    // The store text follows the same read-twice pattern as price and body.
                    if (store == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        String storeText;
                        try {
                            storeText = adImpl.a.l();
                        } catch (RemoteException e) {
                            p0_2.g("", e);
                            storeText = null;
                        }
                        ((TextView) adView.getStoreView()).setText(storeText);
                    }

                    // The star rating is a boxed number turned into a float for the RatingBar;
                    // null hides the bar.
                    if (loadedAd.e() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView())
                                .setRating(loadedAd.e().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    String advertiser;
                    try {
                        advertiser = adImpl.a.h();
                    } catch (RemoteException e) {
                        p0_2.g("", e);
                        advertiser = null;
                    }
                    if (advertiser == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        // Starts as null so that a RemoteException on the second read leaves the
                        // advertiser text empty while the view is still made visible.
                        String advertiserText = null;
                        try {
                            advertiserText = adImpl.a.h();
                        } catch (RemoteException e) {
                            p0_2.g("", e);
                        }
                        ((TextView) adView.getAdvertiserView()).setText(advertiserText);
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }
                    // Bound only after every asset view is filled, so the ad view takes its final
                    // contents.
                    adView.setNativeAd(loadedAd);
                    // The video controller comes from the media content; lifecycle callbacks are
                    // attached only when a() on it returns true.
                    VideoController videoController = ((an) loadedAd.d()).a();
                    if (videoController.a()) {
                        videoController.setVideoLifecycleCallbacks(new NativeAdVideoCallbacks(LauncherActivity.this));
                    }
                    // Clearing the frame first means repeated loads replace the old ad view
                    // instead of stacking views.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }
            }));
        } catch (RemoteException e) {
            // A failure here means no load callback, so the placeholder stays empty; the rest of
            // the setup still continues.
            p0_2.j("Failed to add google native ad listener", e);
        }

        // Field a of the options builder is set to true and the resulting options are wrapped and
        // passed to the loader builder.
        q4.q_2.a_2 videoOptionsBuilder = new q4.q_2.a_2();
        videoOptionsBuilder.a = true;
        q4.q_2 nativeAdOptions = new q4.q_2(videoOptionsBuilder);
        try {
            loaderBuilder.y0(new wp(4, false, -1, false, 1, new nn(nativeAdOptions), false, 0));
        } catch (RemoteException e) {
            p0_2.j("Failed to specify native ad options", e);
        }

        try {
            // The error callback is empty, so a failed load leaves the placeholder as it was
            // without retrying.
            loaderBuilder.i2(new oj(new q4.b_2() {
                @Override
                public void c(k_2 adError) {
                }
            }));
        } catch (RemoteException e2) {
            p0_2.j("Failed to set AdListener.", e2);
        }

        q4.d_2 adLoader;
        try {
            // If building the loader throws, a fallback loader built from cn and dn is used, so
            // the request call below always has a loader.
            adLoader = new q4.d_2(this, loaderBuilder.b(), vj.a);
        } catch (RemoteException e) {
            p0_2.g("Failed to build AdLoader.", e);
            adLoader = new q4.d_2(this, new cn(new dn()), vj.a);
        }
        // The request is assembled from requestBuilder and started through adLoader.b.
        um requestBuilder = new um();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.b(new vm(requestBuilder));
    }

    @Override
    public void onDestroy() {
        // Releases the held ad before the superclass teardown; any exception is swallowed so
        // super.onDestroy still runs.
        try {
            if (nativeAd != null) {
                nativeAd.a();
            }
        } catch (Exception e2) {
        }
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
        // Only the menu handler is created; unlike the two other screens here, this one registers
        // nothing on the event bus.
        presenter = new LauncherMenuHandler(this);
    }


    @Override
    public void initViews() {
        setContentView(R.layout.main_layout_new);

        //Admob native Ads
        try {
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.relAds);
            // With ads on, m_2.a is called with an empty callback and the ad load starts at once;
            // with ads off, the ad container's height is set to 0 so it takes no space.
            if (MusicEditorApplication.isAdEnabled(getApplicationContext())) {
                m_2.a(this, new u4.c_2() {
                    @Override
                    public void a(u4.b_2 initializationStatus) {
                    }
                });
                loadNativeAd();
            } else {
                adContainer.getLayoutParams().height = 0;
            }
        } catch (Exception e) {

        }
        // Every menu tile uses the same pattern: its own view id goes to handleMenuItem, which
        // picks the action from that id.
        findViewById(R.id.TrimAudioEditor)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        findViewById(R.id.MergeAudioEditor)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        findViewById(R.id.AudioConvertEditor)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        findViewById(R.id.VideotoAudioEditor)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        findViewById(R.id.MixAudioEditor)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        findViewById(R.id.CompressAudioEditor)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        findViewById(R.id.TagEditAudioEditor)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        findViewById(R.id.SplitAudioEditor)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        findViewById(R.id.ReverseAudioEditor)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        findViewById(R.id.SpeedAudioEditor)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        findViewById(R.id.RemovePartAudioEditor)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        findViewById(R.id.MutePartAudioEditor)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        findViewById(R.id.VolumeBoosterEditor)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        // The creations tile goes through the same id-based handler as the editing tools.
        findViewById(R.id.MyAudioCreation)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleMenuItem(v.getId());
                    }
                });
        // Opens the rating dialog with a title, message, two button labels, a thank-you text, the
        // red colour and the value 4; exceptions are printed and ignored.
        findViewById(R.id.rating_app_view)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            RatingDialogHelper.show(LauncherActivity.this, "Rate Us",
                                    "Is MP3 Music Editor helpful? Please give us a Five Stars Rating!", "Submit",
                                    "Maybe next time", "Thanks for the feedback", getResources().getColor(R.color.red_color), 4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // Exit dialog buttons
    public class ExitCancelListener implements DialogInterface.OnClickListener {
        /**
         * "No" cancels notification 1001 and leaves the app open.
         */
        @Override
        public void onClick(DialogInterface dialog, int id) {
            ((NotificationManager) LauncherActivity.this.getSystemService(NOTIFICATION_SERVICE)).cancel(1001);
        }
    }

    /**
     * "Yes" cancels the same notification 1001 and then finishes this activity.
     */
    public class ExitConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            ((NotificationManager) LauncherActivity.this.getSystemService(NOTIFICATION_SERVICE)).cancel(1001);
            LauncherActivity.this.finish();
        }
    }
}
