/*
 * Click handler for a CommonDialog's buttons. OK runs the dialog's okCallback, and Cancel finishes
 * the host when one is set. After either, the dialog is dismissed if the action left it open. Any
 * other view id is ignored.
 */
package app.dialog;

import android.view.View;

import audio.editor.audio.cutter.videotomp3.free.R;

// An instance of this class is created for each {@code CommonDialog}.
public class CancelButtonListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CancelButtonListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ok_view:
            if (dialog.okCallback != null) {
                dialog.okCallback.onOk(dialog);
            }

            // A callback or host may close the dialog itself, and the check avoids a second
            // dismiss.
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

        // Reached only for the two button ids, and only while the dialog is still showing.
        dialog.dismiss();
    }
}
