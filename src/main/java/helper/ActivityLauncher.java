/*
 * Starts activityClass with one Serializable extra under key. setFlags replaces any flags on the
 * intent, and a non-Activity context needs FLAG_ACTIVITY_NEW_TASK among them.
 */
package helper;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Starts an activity with one Serializable extra.
 */
public class ActivityLauncher {

    public static void start(Context context, Class<?> activityClass, int flags, String key, Serializable value) {
        Intent intent = new Intent(context, activityClass);
        intent.setFlags(flags);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }
}
