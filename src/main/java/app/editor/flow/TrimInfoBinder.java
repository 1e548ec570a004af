/*
 * Keeps the trim screen's state: its dialogs, duration, selected start and end, save outcome and
 * output path. It fills the screen's labels and range seek bar from audioInfo.
 * ProgressCountdownTimer reads duration, progressDialog, saved and outputPath from this same
 * object, so they must be set before its ticks and finish. audioInfo must be set and host must be
 * a TrimAdvancedActivity before showInfoAndRange.
 */
package app.editor.flow;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.TrimAdvancedActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import com.jaygoo.widget.RangeSeekBar;

import contract.TrimHost;
import app.dialog.AudioPlayDialog3;
import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.format.time.DurationFormatter;
import app.model.AudioItem;

public class TrimInfoBinder {
    public TrimHost host;
    public AudioItem audioInfo;

    public NameDialog nameDialog;
    public AudioPlayDialog3 playDialog;
    public float duration;
    public ProcessingDialog progressDialog;
    public float startPos = -1, endPos = -1;
    public boolean saved;
    public String outputPath;

    public TrimInfoBinder(TrimHost host) {
        this.host = host;
    }

    public final void showInfoAndRange() {
        ((TrimAdvancedActivity)host).titleText.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_title), audioInfo.title));

        ((TrimAdvancedActivity)host).durationText.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_duration), DurationFormatter.formatDuration(audioInfo.duration)));

        ((TrimAdvancedActivity)host).pathText.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_path), audioInfo.path));

        // The seek bar spans the whole audio; the initial selection covers 30% to 70% of it
        float maxValue = audioInfo.duration;
        TrimAdvancedActivity activity = (TrimAdvancedActivity) host;
        try {
            RangeSeekBar seekBar = activity.rangeSeekBar;
            // Only the bounds change to 0 through the duration; the bar keeps its existing minimum
            // interval and tick count. A failure is logged and the selection is still set below.
            seekBar.setRange(0.0F, maxValue, seekBar.minInterval, seekBar.tickMarkNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TrimAdvancedActivity)host).rangeSeekBar.setProgress(0.3f * audioInfo.duration, 0.7f * audioInfo.duration);
    }
}
