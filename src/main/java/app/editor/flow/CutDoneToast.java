/*
 * Single shared Runnable that shows the long save-success toast through ToastHelper whenever an
 * executor runs it.
 */
package app.editor.flow;

import android.widget.Toast;

import app.base.ToastHelper;

import audio.editor.audio.cutter.videotomp3.free.R;

public final class CutDoneToast implements Runnable {

    public static final CutDoneToast INSTANCE = new CutDoneToast();


    @Override
    public final void run() {
        int initialProgress = CutInfoBinder.ProgressTimer.initialProgress;
        ToastHelper.show(R.string.common_save_successfully, Toast.LENGTH_LONG);
    }
}
