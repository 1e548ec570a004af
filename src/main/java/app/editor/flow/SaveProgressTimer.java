/*
 * Drives a SaveController's progress dialog from a countdown. Each tick shows a percentage and the
 * elapsed part of the duration. At the end the dialog closes, and the success flag chooses between
 * opening CreationActivity with a success toast and showing a failure toast.
 */
package app.editor.flow;

import android.os.CountDownTimer;
import android.widget.Toast;

import app.compat.resources.ContextUtils;
import app.format.time.DurationFormatter;
import app.file.FileUtil;
import app.base.ToastHelper;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.CreationActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

public class SaveProgressTimer extends CountDownTimer {
    public final SaveController owner;

    public SaveProgressTimer(SaveController owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks are skipped once the activity is finishing or the dialog is missing or hidden.
        if (!owner.activity.isFinishing() && owner.dialog != null && owner.dialog.isShowing()) {
            // Progress is measured against a fixed 6000 ms span. With 4500 ms left, (6000 - 4500)
            // / 6000 * 100 = 25. With durationSeconds at 120, the shown time is 120 * 25 * 0.01 =
            // 30 seconds, multiplied by 1000 before formatting.
            int progress = (int) ((6000.0F - millisUntilFinished * 1.0F) / 6000.0F * 100.0F);
            int currentDuration = (int) (owner.durationSeconds * progress * 0.01F);
            owner.dialog.progressView.setText(String.format(
                    MusicEditorApplication.getAppContext().getString(R.string.common_progress_value),
                    progress,
                    DurationFormatter.formatDuration(currentDuration * 1000),
                    DurationFormatter.formatDuration((int) owner.durationSeconds * 1000)));
        }
    }

    @Override
    public void onFinish() {
        // Dismiss failures are printed and swallowed, so the success or failure branch still runs.
        if (owner.dialog != null && owner.dialog.isShowing()) {
            try {
                owner.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (owner.success) {
            CreationActivity.start(MusicEditorApplication.getAppContext(), owner.toolId);
            FileUtil.delete(owner.outputPath);
            // The success toast is queued on the main executor instead of being shown inline.
            ContextUtils.getMainExecutor(MusicEditorApplication.getAppContext()).execute(ShowSaveSuccessLater.INSTANCE);
        } else {
            ToastHelper.show(R.string.common_save_failed, Toast.LENGTH_LONG);
        }
    }
}
