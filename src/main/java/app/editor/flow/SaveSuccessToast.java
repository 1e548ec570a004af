/*
 * Shows the long save-success toast when run; the shared INSTANCE holds no state, so it can be
 * posted or reused anywhere.
 */
package app.editor.flow;

import android.widget.Toast;

import app.base.ToastHelper;
import audio.editor.audio.cutter.videotomp3.free.R;

public final class SaveSuccessToast implements Runnable {
    public static final SaveSuccessToast INSTANCE = new SaveSuccessToast();

    @Override
    public final void run() {
        ToastHelper.show(R.string.common_save_successfully, Toast.LENGTH_LONG);
    }
}
