/*
 * Lazily creates one shared helper and attaches the app's preferences once the application
 * instance exists. Until then, the open count reads as 0.
 */
package prefs;

import android.content.SharedPreferences;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;

/**
 * Singleton over the app's preferences; preferences is set by getInstance().
 */
public class PreferenceHelper {
    public static PreferenceHelper instance;
    public static SharedPreferences preferences;

    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        // This check runs on every call, so a helper created before the application was set up
        // still picks up preferences later.
        if (preferences == null && MusicEditorApplication.instance != null) {
            preferences = Preferences.get(MusicEditorApplication.getAppContext());
        }
        return instance;
    }

    /** Launcher starts counted so far, at most 8. */
    public int getAppOpenCount() {
        return preferences == null ? 0 : preferences.getInt("APP_OPEN_COUNT", 0);
    }

    public int getCount() {
        return getAppOpenCount();
    }
}
