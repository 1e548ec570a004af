/*
 * Single shared Runnable that shows the long save-success toast; TagProgressTimer hands it to the
 * main executor after a successful tag save.
 */
package app.editor.flow;

import android.widget.Toast;

import app.base.ToastHelper;

import audio.editor.audio.cutter.videotomp3.free.R;

public final class MergeDoneToast implements Runnable {
    public static final MergeDoneToast INSTANCE = new MergeDoneToast();

    @Override
    public final void run() {
        int initialProgress = TagProgressTimer.initialProgress;
        ToastHelper.show(R.string.common_save_successfully, Toast.LENGTH_LONG);
    }
}
