/*
 * Shows a track's title, duration and path on the split screen and sets its split seek bar to span
 * the track with the thumb halfway. The constructor stores only the view, so audio must be
 * assigned first, and the view must be a SplitActivity. The other fields carry a save's state to
 * SplitProgressTimer.
 */
package app.editor.flow;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SplitActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.dialog.ProcessingDialog;
import app.dialog.SplitConfigDialog;
import app.format.time.DurationFormatter;
import app.model.AudioItem;
import app.view.SplitView;

public class SplitInfoBinder {
    public SplitView view;
    public AudioItem audio;
    public ProcessingDialog dialog;
    public SplitConfigDialog config;

    public String outputPath;
    public String filePath;
    /**
     * SplitProgressTimer.onFinish reads this to choose between opening the creations screen and
     * showing the failure toast.
     */
    public boolean saved;
    /**
     * This is the total shown in the progress text; the elapsed part is this value times the
     * percent, truncated to int.
     */
    public float durationSeconds;
    public boolean isReady;

    public final void showAudioInfo() {
        String titleInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_title), audio.title);
        ((SplitActivity) view).titleTextView.setText(titleInfo);
        String durationInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_duration),
                DurationFormatter.formatDuration(audio.duration));
        ((SplitActivity) view).durationTextView.setText(durationInfo);
        String pathInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_path), audio.path);
        ((SplitActivity) view).pathTextView.setText(pathInfo);

        ((SplitActivity) view).splitSeekBar.setMax(audio.duration);

        // split point starts in the middle of the track
        int splitPosition = (int) (audio.duration * .5);
        ((SplitActivity) view).splitSeekBar.setProgress(splitPosition);
    }

    public SplitInfoBinder(SplitView view) {
        this.view = view;
    }

}
