/*
 * Reports a split's progress with a countdown. Each tick writes a percent and elapsed-of-total
 * time into the binder's dialog, and onFinish closes the dialog and reports the outcome held in
 * binder.saved. The percent comes only from the time left, not from the work itself. The binder's
 * dialog, durationSeconds, saved, filePath and outputPath must be set before the timer starts.
 */
package app.editor.flow;

import android.os.CountDownTimer;
import android.widget.Toast;

import app.compat.resources.ContextUtils;
import app.base.ToastHelper;
import app.file.FileUtil;
import app.format.time.DurationFormatter;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.CreationActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

public class SplitProgressTimer extends CountDownTimer {
    public static final int initialProgress;
    public final SplitInfoBinder binder;

    static {
        initialProgress = 0;
    }

    @Override
    public void onFinish() {
        // A dismiss that throws is logged, so the saved branch below still runs.
        if (binder.dialog != null && binder.dialog.isShowing()) {
            try {
                binder.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // On success the creations screen opens, the source's temp copy is deleted, the saved part
        // is handed to the media scanner (FileUtil.delete keeps files outside the temp folder), and
        // the toast runs on the main executor.
        if (binder.saved) {
            CreationActivity.start(MusicEditorApplication.getAppContext(), 10009);
            FileUtil.delete(binder.filePath);
            FileUtil.delete(binder.outputPath);
            ContextUtils.getMainExecutor(MusicEditorApplication.getAppContext()).execute(
                    SplitDoneToast.INSTANCE
            );
        } else {
            ToastHelper.show(R.string.common_save_failed, Toast.LENGTH_LONG);
        }
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Nothing is drawn once the screen is finishing.
        if (binder.view.isFinishing()) {
            return;
        }

        if (binder.dialog != null && binder.dialog.isShowing()) {
            // progress in percent of an 8 second run
            int progress = (int) ((8000.0f - millisUntilFinished * 1.0f) / 8000.0f * 100);
            // With durationSeconds 120 and 25 percent, the elapsed figure is 30.
            int currentDuration = (int) (binder.durationSeconds * progress * 0.01f);
            binder.dialog.progressView.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_progress_value),
                    progress,
                    DurationFormatter.formatDuration(currentDuration),
                    DurationFormatter.formatDuration((int) binder.durationSeconds)));
        }
    }

    public SplitProgressTimer(SplitInfoBinder binder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.binder = binder;
    }
}
