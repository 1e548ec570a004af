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
     * The view must be a SpeedActivity. Each string resource takes one argument: title, formatted
     * duration, then path.
     */
    public final void showInfo() {
        AudioInfoView audioInfoView = this.view;
        ((SpeedActivity) audioInfoView).titleText.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_title), new Object[]{this.audioFile.title}));
        AudioInfoView audioInfoView2 = this.view;
        ((SpeedActivity) audioInfoView2).durationText.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_duration), new Object[]{DurationFormatter.formatDuration(this.audioFile.duration)}));
        AudioInfoView audioInfoView3 = this.view;
        ((SpeedActivity) audioInfoView3).pathText.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_path), new Object[]{this.audioFile.path}));
        ((SpeedActivity) this.view).speedSeekBar.setMax(15);
        ((SpeedActivity) this.view).speedSeekBar.setProgress(7);
    }

    public AudioInfoPresenter(AudioInfoView view) {
        this.view = view;
    }
}
