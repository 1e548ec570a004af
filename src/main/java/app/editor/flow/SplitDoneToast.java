package app.editor.flow;

import android.widget.Toast;

import app.base.ToastHelper;

import audio.editor.audio.cutter.videotomp3.free.R;

public final class SplitDoneToast implements Runnable {
    public static final SplitDoneToast INSTANCE = new SplitDoneToast();

    @Override
    public final void run() {
        // Reading this non-constant field initializes SplitProgressTimer if needed. The toast does
        // not depend on it.
        int initialProgress = SplitProgressTimer.initialProgress;
        ToastHelper.show(R.string.common_save_successfully, Toast.LENGTH_LONG);
    }
}
