/*
 * Click handler for a CommonDialog's buttons, identical in behaviour to the cancel listener. OK
 * calls okCallback if one is set, and Cancel calls host.finish() if a host is set. After either,
 * the dialog is dismissed unless the action already closed it. Other ids return without doing
 * anything.
 */
package app.dialog;

import android.view.View;

import audio.editor.audio.cutter.videotomp3.free.R;

// An instance of this class is created for each {@code CommonDialog}.
public class OkButtonListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public OkButtonListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_view:
                if (dialog.okCallback != null) {
                    dialog.okCallback.onOk(dialog);
                }

                // onOk may close the dialog itself, and in that case no further dismiss is
                // attempted.
                if (!dialog.isShowing()) {
                    return;
                }
                break;
            case R.id.cancel_view:
                if (dialog.host != null) {
                    dialog.host.finish();
                }

                if (!dialog.isShowing()) {
                    return;
                }
                break;
            default:
                return;
        }

        // Reached only for OK or Cancel, and only while the dialog is still showing.
        dialog.dismiss();
    }
}
