/*
 * On success it opens the creations screen with 10008, the same number TagEditorLoader gives
 * ToolIds.getDir. It then deletes the path held in binder.title and posts MergeDoneToast to the
 * main executor. The percent comes only from the time left, so it tracks the countdown rather than
 * the save itself. processingDialog, durationMs, saved and title must be set on the loader before
 * the timer starts.
 */
package app.editor.flow;

import android.os.CountDownTimer;
import android.widget.Toast;

import app.base.ToastHelper;
import app.file.FileUtil;
import app.compat.resources.ContextUtils;
import app.format.time.DurationFormatter;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.CreationActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

/**
 * Shows tag-save progress in processingDialog while counting down, then closes it and reports the
 * result held in binder.saved.
 */
public class TagProgressTimer extends CountDownTimer {
    public static final int initialProgress;
    public final TagEditorLoader binder;

    static {
        initialProgress = 0;
    }

    @Override
    public void onFinish() {
        // Dismiss errors are logged, so the result is still reported.
        if (binder.processingDialog != null && binder.processingDialog.isShowing()) {
            try {
                binder.processingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (binder.saved) {
            CreationActivity.start(MusicEditorApplication.getAppContext(), 10008);
            // binder.title is used as a file path here.
            FileUtil.delete(binder.title);
            ContextUtils.getMainExecutor(MusicEditorApplication.getAppContext()).execute(
                    MergeDoneToast.INSTANCE
            );
        } else {

            ToastHelper.show(R.string.common_save_failed, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks after the screen starts finishing draw nothing.
        if (binder.view.isFinishing()) {
            return;
        }

        if (binder.processingDialog != null && binder.processingDialog.isShowing()) {
            // progress in percent of an 8 second run
            int progress = (int) ((8000.0f - millisUntilFinished * 1.0f) / 8000.0f * 100);
            // durationMs 200000 at 75 percent gives an elapsed 150000.
            int currentDuration = (int) (binder.durationMs * progress * 0.01f);
            binder.processingDialog.progressView.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_progress_value),
                    progress,
                    DurationFormatter.formatDuration(currentDuration),
                    DurationFormatter.formatDuration((int) binder.durationMs)));
        }
    }

    public TagProgressTimer(TagEditorLoader binder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.binder = binder;
    }
}
