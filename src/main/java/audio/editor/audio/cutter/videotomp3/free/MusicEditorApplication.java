/*
 * Application class that prepares shared state at process start. attachBaseContext publishes the
 * static instance and installs MultiDex. onCreate records the first-launch time once, sets the
 * app-wide context and ObjectWrapper, and parses the mimetypes XML into MimeTypes.entries. It then
 * runs the m_2.a initialisation, configures AdManager and its activity lifecycle callbacks, and
 * initialises AdSlotRegistry. The static helpers expose the instance and a network check that
 * gates ad requests.
 */
package audio.editor.audio.cutter.videotomp3.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import app.ads.admob.ActivityCallbacks;
import app.ads.admob.AdManager;
import app.ads.admob.AdSlotRegistry;

import app.nativeads.ObjectWrapper;

import mime.MimeTypeParser;
import mime.MimeTypes;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import prefs.Preferences;

import startup.InitListener;

import appcontext.AppContextHolder;

import java.io.File;
import java.util.Date;

import q4.m_2;

public class MusicEditorApplication extends MultiDexApplication {
    public static final File tempAudioFile;
    public static MusicEditorApplication instance;
    /**
     * Static initialisers run in textual order, so downloadDir is already set when the static
     * block builds tempAudioFile inside it.
     */
    public static File downloadDir = new File(Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "MP3AudioCutterEditor");

    static {
        tempAudioFile = new File(downloadDir, ".tempAudioFile");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences prefs = Preferences.get(getApplicationContext());
        // The timestamp is written only when the key is absent, so it keeps the first launch's
        // time across later starts.
        if (!prefs.contains("FIRST_LAUNCH")) {
            prefs.edit().putLong("FIRST_LAUNCH",
                    new Date().getTime()).apply();
        }
        try {
            AppContextHolder.context = getApplicationContext();
            ObjectWrapper.getInstance().init();
            // If the package lookup fails, the parser stays null and parsing is skipped. A failing
            // parse is also swallowed, so MimeTypes.entries keeps its previous value in both
            // cases.
            MimeTypeParser mimeParser = null;
            try {
                mimeParser = new MimeTypeParser(this, getPackageName());
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (null != mimeParser) {
                try {
                    MimeTypes.entries = mimeParser.parse(getResources().getXml(R.xml.mimetypes));
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The ad setup has its own try block, so a failure in the context and MIME setup above
        // does not skip it. Inside it, an exception from any call skips the remaining steps,
        // including AdSlotRegistry.init.
        try {
            m_2.a(this, new InitListener(this));
            AdManager adManager = AdManager.getInstance();
            adManager.active = false;
            adManager.context = getApplicationContext();
            registerActivityLifecycleCallbacks(new ActivityCallbacks(adManager));
            getString(R.string.admob_interstitialAd);
            adManager.loadInterstitialAd();
            getString(R.string.admob_interstitialAd);
            adManager.loadInterstitialAd();
            getString(R.string.admob_interstitialAd);
            adManager.loadInterstitialAd();

            AdSlotRegistry.getInstance().init(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getAppContext() {
        // This depends on attachBaseContext having run first. Before that, instance is null and
        // the call throws a NullPointerException.
        return MusicEditorApplication.instance.getApplicationContext();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // On API 23 and above, only a validated active network counts as connected. Older releases
        // accept a network that is still connecting, so the same network state can give different
        // answers across versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = cm.getActiveNetwork();
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
            return capabilities != null &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The instance is published here rather than in onCreate, so static accessors already work
        // during the rest of startup.
        MusicEditorApplication.instance = this;
        MultiDex.install(this);
    }

    public static MusicEditorApplication getInstance() {
        return MusicEditorApplication.instance;
    }

    // Ads are requested only with a working network connection.
    public static boolean isAdEnabled(Context context) {
        return isNetworkConnected(context);
    }
}
