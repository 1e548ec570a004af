// Stand-in for androidx.appcompat.app.AlertController (AndroidX is not served as a jar): only the members this app calls.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /** What AlertDialog.Builder collects: d title, f message, g/h the cancel button, i/j the confirm button. */
    public static class AlertParams {
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }
}
