/*
 * Single shared Runnable that shows the long save-success toast through ToastHelper each time it
 * is run.
 */
package app.editor.flow;

import android.widget.Toast;

import app.base.ToastHelper;

import audio.editor.audio.cutter.videotomp3.free.R;

public final class TrimDoneToast implements Runnable {
    public static final TrimDoneToast INSTANCE = new TrimDoneToast();

    @Override
    public final void run() {
        ToastHelper.show(R.string.common_save_successfully, Toast.LENGTH_LONG);
    }
}
