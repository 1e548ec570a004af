/*
 * Shows the save-success string as a long toast through ToastHelper. The single stateless INSTANCE
 * can be passed wherever a Runnable is needed.
 */
package app.editor.flow;

import android.widget.Toast;

import app.base.ToastHelper;
import audio.editor.audio.cutter.videotomp3.free.R;

public final class ShowSaveSuccessToast2 implements Runnable {
    public static final ShowSaveSuccessToast2 INSTANCE = new ShowSaveSuccessToast2();

    @Override
    public final void run() {
        ToastHelper.show(R.string.common_save_successfully, Toast.LENGTH_LONG);
    }
}
