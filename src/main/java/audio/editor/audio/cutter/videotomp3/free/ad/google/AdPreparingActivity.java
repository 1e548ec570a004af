/*
 * A blocking screen shown while an ad is prepared: back presses do nothing. After one second it
 * finishes itself and passes AdManager's stored activity to each registered AdListener.
 */
package audio.editor.audio.cutter.videotomp3.free.ad.google;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import audio.editor.audio.cutter.videotomp3.free.R;

import app.ads.admob.AdManager;

import adlistener.AdListener;

public class AdPreparingActivity extends Activity {
    public static final int UNSET = 0;

    @Override
    public void onBackPressed() {
        // back is ignored while the ad is being prepared
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_preparing);
        // The one-second delay runs on the main looper, so the finish and the listener calls
        // happen on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // finish is called before the listeners run. Listeners get AdManager.activity, not
                // this screen.
                finish();
                // hand the current activity to every registered listener
                AdManager adManager = AdManager.getInstance();
                for (AdListener listener : adManager.listeners) {
                    // Null entries in the listener list are skipped.
                    if (listener != null) {
                        listener.onPrepared((Activity) adManager.activity);
                    }
                }
            }
        }, 1000);
    }
}
