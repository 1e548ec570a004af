package appcontext;

import android.content.Context;

/**
 * Application context, set by MusicEditorApplication.onCreate.
 */
public class AppContextHolder {
    public static Context context;
}
