// Stand-in for androidx.appcompat.app.AlertDialog (AndroidX is not served as a jar): only the members this app calls, built on the platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        final Context context;
        final int themeResId;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        /** create: g/h become the negative button, i/j the positive one. */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context, themeResId);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            if (a.g != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            }
            return dialog;
        }
    }
}
