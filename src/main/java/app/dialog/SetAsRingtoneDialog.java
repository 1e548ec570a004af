package app.dialog;

import android.app.Activity;

import app.model.AudioItem;

/**
 * The set-as dialog opened from my creations' more menu (ringtone, notification, alarm).
 */
public class SetAsRingtoneDialog extends SetAsDialog {

    public SetAsRingtoneDialog(Activity activity, AudioItem item) {
        super(activity, item);
    }
}
