/*
 * Shows the save-success string as a long toast. SaveProgressTimer posts the shared INSTANCE to
 * the main executor after a successful save.
 */
package app.editor.flow;

import android.widget.Toast;

import app.base.ToastHelper;
import audio.editor.audio.cutter.videotomp3.free.R;

public final class ShowSaveSuccessLater implements Runnable {
    public static final ShowSaveSuccessLater INSTANCE = new ShowSaveSuccessLater();

    @Override
    public final void run() {
        ToastHelper.show(R.string.common_save_successfully, Toast.LENGTH_LONG);
    }
}
