/*
 * Shows a track's title, duration and path on the mute screen, then sets its range seek bar to
 * span the whole track with a middle section preselected. The view must be a MuteActivity, and
 * audio must be assigned before showAudioInfo runs. startRatio and endRatio keep their -1 start
 * values here.
 */
package app.editor.flow;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MuteActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import com.jaygoo.widget.RangeSeekBar;

import app.dialog.AudioPlayDialog2;
import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.format.time.DurationFormatter;
import app.model.AudioItem;
import app.view.MuteView;

public class MuteInfoBinder {
    public AudioPlayDialog2 previewDialog;
    public MuteView view;
    public AudioItem audio;
    public ProcessingDialog progressDialog;
    public NameDialog nameDialog;

    public float startRatio = -1;
    public float endRatio = -1;

    public final void showAudioInfo() {
        String titleInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_title), audio.title);
        ((MuteActivity) view).titleTextView.setText(titleInfo);
        String durationInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_duration),
                DurationFormatter.formatDuration(audio.duration));
        ((MuteActivity) view).durationTextView.setText(durationInfo);
        String pathInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_path), audio.path);
        ((MuteActivity) view).pathTextView.setText(pathInfo);

        // the bar covers the whole track
        float duration = audio.duration;
        MuteActivity activity = (MuteActivity) view;
        // A failing setRange is logged and skipped, and the default selection below is still
        // applied.
        try {
            RangeSeekBar seekBar = activity.rangeSeekBar;
            // The bar's current minInterval and tickMarkNumber are passed back unchanged, so only
            // the bounds move.
            seekBar.setRange(0.0f, duration, seekBar.minInterval, seekBar.tickMarkNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // default selection from 30% to 70%
        int durationMs = audio.duration;
        // With a duration of 100000, the selection runs from 30000 to 70000.
        activity.rangeSeekBar.setProgress(durationMs * 0.3f, durationMs * 0.7f);
    }

    public MuteInfoBinder(MuteView view) {
        this.view = view;
    }

}
