/*
 * Opens the private SharedPreferences file named from the package name plus "_preferences"; for
 * example, package x.y gives x.y_preferences.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default shared preferences.
 */
public class Preferences {

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
