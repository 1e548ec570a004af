/*
 * Fills the remove-part screen's labels and range bar from audio, and runs a six-second save
 * progress readout in the processing dialog before reporting the result. showAudioInfo and
 * ProgressTimer share the same binder fields: audio must be set before either runs, because both
 * read audio.duration without a null check. dialog, outputPath and saved must also be set before
 * the timer finishes.
 */
package app.editor.flow;

import android.os.CountDownTimer;
import android.widget.Toast;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.CreationActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.RemoveActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import com.jaygoo.widget.RangeSeekBar;

import app.base.ToastHelper;
import app.compat.resources.ContextUtils;
import app.dialog.ProcessingDialog;
import app.file.FileUtil;
import app.format.time.DurationFormatter;
import app.model.AudioItem;

/**
 * Remove-part screen state: the view, the processing dialog, the output path and the result read
 * by ProgressTimer.
 */
public class CutInfoBinder {
    public RemoveActivity view;
    public AudioItem audio;
    public ProcessingDialog dialog;
    public String outputPath;
    public boolean saved;

    public CutInfoBinder(RemoveActivity view) {
        this.view = view;
    }

    /**
     * The range spans the whole track (milliseconds); the part to remove starts at 30% to 70%.
     */
    public final void showAudioInfo() {
        // Each label is an app-context format string filled with one value: the title, the
        // formatted duration or the path.
        view.titleTextView.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_title), audio.title));
        view.durationTextView.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_duration),
                DurationFormatter.formatDuration(audio.duration)));
        view.pathTextView.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_path), audio.path));
        RangeSeekBar seekBar = view.rangeSeekBar;
        // The bar spans 0 to the track length and keeps its existing minimum interval and tick
        // count.
        seekBar.setRange(0.0f, audio.duration, seekBar.minInterval, seekBar.tickMarkNumber);
        // For example, a 10000 ms track starts with 3000 to 7000 selected.
        seekBar.setProgress(audio.duration * 0.3f, audio.duration * 0.7f);
    }

    /**
     * Shows save progress in the processing dialog while counting down 6 seconds, then closes the
     * dialog and reports binder.saved.
     */
    public static class ProgressTimer extends CountDownTimer {
        public static final int initialProgress;
        public final CutInfoBinder binder;

        static {
            initialProgress = 0;
        }

        public ProgressTimer(CutInfoBinder binder, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.binder = binder;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks are skipped once the activity is finishing or the dialog is gone or hidden, so
            // nothing is written into a closed window.
            if (!binder.view.isFinishing() && binder.dialog != null && binder.dialog.isShowing()) {
                // The percentage is taken against a fixed 6000 ms: with 4500 ms left, (6000 -
                // 4500) / 6000 * 100 gives 25.
                int progress = (int) ((6000.0f - millisUntilFinished) / 6000.0f * 100);
                // This is the length kept after the cut, which is the duration minus the removed
                // span. For example, 10000 - 7000 + 3000 gives 6000.
                int total = binder.audio.duration - binder.view.endPosition() + binder.view.startPosition();
                // The elapsed part is total * progress / 100: 6000 * 25 / 100 shows 1500 ms of
                // 6000.
                binder.dialog.progressView.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_progress_value),
                        progress, DurationFormatter.formatDuration(total * progress / 100), DurationFormatter.formatDuration(total)));
            }
        }

        @Override
        public void onFinish() {
            // A dismiss failure is only printed, so the result handling below still runs.
            if (binder.dialog != null && binder.dialog.isShowing()) {
                try {
                    binder.dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // On success, the creations screen opens, outputPath goes through FileUtil.delete and
            // the done toast is posted to the main executor.
            if (binder.saved) {
                CreationActivity.start(MusicEditorApplication.getAppContext(), 10012);
                FileUtil.delete(binder.outputPath);
                ContextUtils.getMainExecutor(MusicEditorApplication.getAppContext()).execute(CutDoneToast.INSTANCE);
            } else {
                ToastHelper.show(R.string.common_save_failed, Toast.LENGTH_LONG);
            }
        }
    }
}
