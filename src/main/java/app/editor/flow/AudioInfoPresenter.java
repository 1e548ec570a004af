/*
 * Fills the audio info screen from the current audio item. The title, the formatted duration and
 * the path each go through a localized format string, and the speed seek bar is reset. The view
 * must be a SpeedActivity, and audioFile must be set before showInfo() runs.
 */
package app.editor.flow;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SpeedActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.format.time.DurationFormatter;
import app.model.AudioItem;
import app.screen.AudioInfoView;

public class AudioInfoPresenter {
    public AudioItem audioFile;
    public NameDialog nameDialog;
    public ProcessingDialog progressDialog;
    public float speed;
    public AudioInfoView view;

    /**
     * The seek bar gets 16 positions, from 0 to 15, and starts at 7; the speed field is neither
     * read nor written here.
     */
    public final void showInfo() {
        ((SpeedActivity) this.view).titleText.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_title), new Object[]{this.audioFile.title}));
        ((SpeedActivity) this.view).durationText.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_duration), new Object[]{DurationFormatter.formatDuration(this.audioFile.duration)}));
        ((SpeedActivity) this.view).pathText.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_path), new Object[]{this.audioFile.path}));
        ((SpeedActivity) this.view).speedSeekBar.setMax(15);
        ((SpeedActivity) this.view).speedSeekBar.setProgress(7);
    }

    public AudioInfoPresenter(AudioInfoView view) {
        this.view = view;
    }
}
