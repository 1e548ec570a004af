// Stand-in for androidx.appcompat.app.AlertDialog (AndroidX is not served as a jar): only the members this app calls, built on the platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        final Context context;
        final int themeResId;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        /**
         * Only the title, message and the negative and positive buttons are applied here, while
         * AndroidX's create also applies the other collected params, such as cancelable and
         * listeners.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, themeResId);
            dialog.setTitle(P.mTitle);
            dialog.setMessage(P.mMessage);
            if (P.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            if (P.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            return dialog;
        }
    }
}
