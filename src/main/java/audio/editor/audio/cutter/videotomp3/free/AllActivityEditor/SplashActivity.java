/*
 * Shows a full-screen splash with a looping animation and a spinner, may load one interstitial ad,
 * and gates entry to LauncherActivity behind the storage permissions. onCreate builds the views
 * and, when the network check passes, initializes the ad SDK and requests the ad; the load
 * callback writes the result into interstitialAd, which the start button's click handler reads
 * later. onResume registers updateReceiver in the LocalBroadcasts registry and posts
 * visibilityRunnable, which swaps the spinner for the start button after switchDelay; onPause
 * undoes both. Tapping start either requests the missing permissions or clears the temp audio
 * directory, opens LauncherActivity, finishes this activity and shows the ad if one loaded.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import adinit.InitListener;
import adinit.InitStatus;
import adrequest.AdRequestInfo;
import adrequest.AdRequestParams;
import adrequest.InterstitialLoader;
import ads.AdsSdk;
import ads.LoadError;
import broadcast.LocalBroadcasts;
import app.compat.resources.ContextUtils;
import fullscreen.FullScreenAd;
import interstitial.LoadCallback;
import interstitial.LoadedInterstitial;
import app.permission.PermissionCompat;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeUtils;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.DoubleBounce;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.common.internal.Preconditions;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("SetJavaScriptEnabled")
public class SplashActivity extends Activity {
    /**
     * Static, so the native ad unit id read from resources in each onCreate can be reached without
     * an instance.
     */
    public static String nativeAdUnitId;
    public AppCompatTextView startButton;
    public LottieAnimationView splashAnimationView;
    /**
     * Null until a load succeeds, and set back to null when a load fails; the click handler shows
     * it only when it is non-null.
     */
    public LoadedInterstitial interstitialAd;
    public SpinKitView spinKitView;
    /**
     * Kept in a field so onPause can remove exactly the instance posted in onResume, including the
     * copies it reposts itself.
     */
    public Runnable visibilityRunnable;
    /**
     * Registered for ACTION_UPDATE_DATA in onResume and removed in onPause by editing the
     * LocalBroadcasts maps directly.
     */
    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    public Handler handler = new Handler();
    /**
     * Milliseconds, used both as the first wait before the button appears and as the repeat period
     * of visibilityRunnable.
     */
    public int switchDelay = 4000;

    /** The interstitial load callback; SplashAdListener clears the ad on this activity. */
    public static class SplashLoader extends LoadCallback {
        /**
         * Final reference to the owning activity, set once at construction; the anonymous subclass
         * in loadInterstitialAd passes the loader itself to SplashAdListener.
         */
        public final SplashActivity activity;

        public SplashLoader(SplashActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Starts one asynchronous request whose result arrives only through the callback, so
     * interstitialAd may still be null when the start button is tapped.
     */
    public void loadInterstitialAd() {
        AdRequestParams requestParams = new AdRequestParams();
        requestParams.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestInfo adRequest = new AdRequestInfo(requestParams);
        String adUnitId = getResources().getString(R.string.admob_interstitialAd);
        LoadCallback adLoadCallback = new SplashLoader(this) {
            @Override
            public void onLoadFailed(LoadError loadAdError) {
                // With no ad stored, the click handler skips showing one and just moves on.
                SplashActivity.this.interstitialAd = null;
            }

            @Override
            public void onLoaded(Object loadedAd) {
                LoadedInterstitial interstitialAd = (LoadedInterstitial) loadedAd;
                SplashActivity.this.interstitialAd = interstitialAd;
                // Here this is the SplashLoader, which carries the activity reference into the
                // content callback.
                interstitialAd.setContentCallback(new SplashAdListener(this));
            }
        };
        // Throws NullPointerException with this message if the lookup gave null, before any loader
        // is built.
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        new InterstitialLoader<>(this, adUnitId).load(adRequest, adLoadCallback);
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.cut_splash);
        nativeAdUnitId = getResources().getString(R.string.admob_NativeAd);
        this.splashAnimationView = (LottieAnimationView) findViewById(R.id.splash_animation_view);
        this.splashAnimationView.setAnimation(R.raw.splashscreen_loading);
        this.splashAnimationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.splashAnimationView.setVisibility(View.VISIBLE);
        this.splashAnimationView.playAnimation();
        // -1 is ValueAnimator.INFINITE, so the loading animation repeats with no end.
        this.splashAnimationView.setRepeatCount(-1);
        try {
            // Ads are initialized and requested only when the network check passes; any exception
            // is swallowed, so the splash carries on with interstitialAd still null.
            if (MusicEditorApplication.isNetworkConnected(getApplicationContext())) {
                AdsSdk.initialize(this, new InitListener() {
                    @Override
                    public void onInitialized(InitStatus initializationStatus) {
                    }
                });
                loadInterstitialAd();
            }
        } catch (Exception ignored) {
        }
        this.startButton = (AppCompatTextView) findViewById(R.id.img_app_start);
        this.spinKitView = (SpinKitView) findViewById(R.id.spinKitView1);
        Sprite bounce = new DoubleBounce();
        bounce.setColor(Color.BLACK);
        this.spinKitView.setIndeterminateDrawable(bounce);
        // The spinner shows first, and the start button stays hidden until the delayed
        // runnable posted in onResume swaps them.
        this.spinKitView.setVisibility(View.VISIBLE);
        this.startButton.setVisibility(View.GONE);
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        float radius = getResources().getDimension(R.dimen._5sdp);
        // Same corner style on all four corners, then a shared corner radius
        CornerTreatment cornerTreatment = MaterialShapeUtils.createCornerTreatment(0);
        builder.topLeftCorner = cornerTreatment;
        ShapeAppearanceModel.Builder.compatCornerTreatmentSize(cornerTreatment);
        builder.topRightCorner = cornerTreatment;
        ShapeAppearanceModel.Builder.compatCornerTreatmentSize(cornerTreatment);
        builder.bottomRightCorner = cornerTreatment;
        ShapeAppearanceModel.Builder.compatCornerTreatmentSize(cornerTreatment);
        builder.bottomLeftCorner = cornerTreatment;
        ShapeAppearanceModel.Builder.compatCornerTreatmentSize(cornerTreatment);
        // One radius from resources is applied to all four corners at once, after the corner
        // treatments are assigned.
        builder.setAllCornerSizes(radius);
        ShapeAppearanceModel shapeModel = builder.build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeModel);
        ViewCompat.setBackground(this.startButton, shapeDrawable);
        // The fill is set on the drawable already attached as the button background, so the color
        // shows on the button.
        shapeDrawable.setFillColor(ContextUtils.getColorStateList(this, R.color.appButtonHighlight));
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity splashActivity = SplashActivity.this;
                boolean permissionsGranted = false;
                // Below API 23 there are no runtime permissions, so the else branch treats them as
                // granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int readExternalStoragePermission = ContextUtils.checkPermission(splashActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int writeExternalStoragePermission = ContextUtils.checkPermission(splashActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    ArrayList<String> neededPermissions = new ArrayList<>();
                    // Only the permissions not yet granted are requested.
                    if (readExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    if (!neededPermissions.isEmpty()) {
                        // For example, with read granted and write denied the array holds only
                        // WRITE_EXTERNAL_STORAGE, it is requested with code 123, and this click
                        // does nothing else.
                        PermissionCompat.requestPermissionsCompat(splashActivity, neededPermissions.toArray(new String[neededPermissions.size()]), 123);
                    } else {
                        permissionsGranted = true;
                    }
                } else {
                    permissionsGranted = true;
                }
                if (permissionsGranted) {
                    // Only the direct entries of the directory are deleted; File.delete leaves any
                    // non-empty subdirectory in place.
                    File dir = MusicEditorApplication.tempAudioFile;
                    if (dir.isDirectory()) {
                        for (String fileName : dir.list()) {
                            new File(dir, fileName).delete();
                        }
                    }
                    // The launcher is started and this activity finished before the ad is shown,
                    // and the ad is shown only if a load has already succeeded.
                    Intent intent = new Intent(SplashActivity.this, LauncherActivity.class);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.finish();
                    FullScreenAd ad = splashActivity.interstitialAd;
                    if (ad != null) {
                        ad.show(splashActivity);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Unregister the update receiver from the local broadcast registry
        LocalBroadcasts broadcasts = LocalBroadcasts.getInstance(this);
        BroadcastReceiver receiver = this.updateReceiver;
        synchronized (broadcasts.receivers) {
            // Removing the receiver's key gives back every record made for it, one per onResume
            // since the last onPause.
            ArrayList<LocalBroadcasts.ReceiverRecord> records = broadcasts.receivers.remove(receiver);
            if (records != null) {
                // Going backwards keeps the indices of entries not yet visited valid while entries
                // are removed.
                for (int i = records.size() - 1; i >= 0; i--) {
                    LocalBroadcasts.ReceiverRecord record = records.get(i);
                    // Each record is marked dead as well as unlinked from both maps.
                    record.dead = true;
                    for (int j = 0; j < record.filter.countActions(); j++) {
                        String action = record.filter.getAction(j);
                        ArrayList<LocalBroadcasts.ReceiverRecord> actionRecords = broadcasts.actions.get(action);
                        if (actionRecords != null) {
                            for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                LocalBroadcasts.ReceiverRecord other = actionRecords.get(k);
                                // Records are matched by receiver identity, so only this
                                // activity's receiver is removed from the shared action list.
                                if (other.receiver == receiver) {
                                    other.dead = true;
                                    actionRecords.remove(k);
                                }
                            }
                            // An action with no receivers left is dropped from the map so no empty
                            // list stays behind.
                            if (actionRecords.size() <= 0) {
                                broadcasts.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
        try {
            // Stops the pending swap or repeat so it cannot run while the activity is paused.
            this.handler.removeCallbacks(this.visibilityRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Register the update receiver in the local broadcast registry
        LocalBroadcasts broadcasts = LocalBroadcasts.getInstance(this);
        BroadcastReceiver receiver = this.updateReceiver;
        // A single action, so the loop below adds one entry to the actions map.
        IntentFilter filter = new IntentFilter("ACTION_UPDATE_DATA");
        synchronized (broadcasts.receivers) {
            LocalBroadcasts.ReceiverRecord record = new LocalBroadcasts.ReceiverRecord(filter, receiver);
            // Each receiver maps to a list, created with room for one record on its first
            // registration.
            ArrayList<LocalBroadcasts.ReceiverRecord> records = broadcasts.receivers.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                broadcasts.receivers.put(receiver, records);
            }
            // A new record is added on every resume without checking for an existing one; onPause
            // removes them all together.
            records.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<LocalBroadcasts.ReceiverRecord> actionRecords = broadcasts.actions.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    broadcasts.actions.put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }
        try {
            // The field is assigned before postDelayed runs, so run() reposts this same instance,
            // which removeCallbacks can later find.
            this.handler.postDelayed(this.visibilityRunnable = new Runnable() {
                @Override
                public void run() {
                    // Reposting makes the swap run again every switchDelay ms until onPause
                    // removes it; each run sets the same visibility again.
                    SplashActivity.this.handler.postDelayed(SplashActivity.this.visibilityRunnable, SplashActivity.this.switchDelay);
                    SplashActivity.this.spinKitView.setVisibility(View.GONE);
                    SplashActivity.this.startButton.setVisibility(View.VISIBLE);
                }
            }, this.switchDelay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }
}
