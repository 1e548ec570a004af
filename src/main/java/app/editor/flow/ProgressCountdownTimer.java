/*
 * Shows save progress on the trim screen's dialog from a countdown rather than from the save
 * itself. Each tick writes a percent and an elapsed/total time into the binder's progress dialog.
 * On finish the dialog is dismissed, and binder.saved chooses between opening the creations screen
 * with a success toast or showing a failure toast. The binder's saved and outputPath must be set
 * before the countdown ends, because they are read only then.
 */
package app.editor.flow;

import android.os.CountDownTimer;
import android.widget.Toast;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.CreationActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.compat.resources.ContextUtils;
import app.format.time.DurationFormatter;
import app.base.ToastHelper;
import app.file.FileUtil;

public class ProgressCountdownTimer extends CountDownTimer {
    public static final int IDLE = 0;
    public final TrimInfoBinder binder;
    
    @Override
    public void onFinish() {
        // Dismissal errors are caught so that the save outcome below is still reported.
        if (this.binder.progressDialog != null && this.binder.progressDialog.isShowing()) {
            try {
                this.binder.progressDialog.dismiss();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (this.binder.saved) {
            CreationActivity.start(MusicEditorApplication.getAppContext(), 10002);
            FileUtil.handleSavedFile(this.binder.outputPath);
            // The success toast is posted through the app context's executor after the creations
            // screen has been started and the saved file handled.
            ContextUtils.getExecutor(MusicEditorApplication.getAppContext()).execute(ShowSaveSuccessToastAfterCreate.instance);
        }
        else {
            ToastHelper.show(R.string.common_save_failed, Toast.LENGTH_LONG);
        }
    }
    
    public ProgressCountdownTimer(final TrimInfoBinder binder, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.binder = binder;
    }
    
    @Override
    public void onTick(final long millisUntilFinished) {
        // Ticks that arrive after the host starts finishing or the dialog is closed leave the
        // views untouched.
        if (!this.binder.host.isFinishing() && this.binder.progressDialog != null && this.binder.progressDialog.isShowing()) {
            // Progress is measured against a fixed 6000 ms span: with 4500 ms left, (6000 − 4500)
            // / 6000 = 0.25 gives 25%, and with binder.duration 120 the elapsed value is 25 × 120
            // × 0.01 = 30. Both values are multiplied by 1000 before formatting.
            final float totalMillis = 6000.0f;
            final float fraction = (totalMillis - millisUntilFinished * 1.0f) / totalMillis;
            final int percent = (int)(100.0f * fraction);
            final int time = (int)(percent * this.binder.duration * 0.01f);
            this.binder.progressDialog.progressView.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_progress_value), percent, DurationFormatter.formatDuration(time * 1000), DurationFormatter.formatDuration((int)this.binder.duration * 1000)));
        }
    }
}
