// Stand-in for androidx.appcompat.app.AlertController (AndroidX is not served as a jar): only the members this app calls.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /** What AlertDialog.Builder collects. */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
    }
}
