/*
 * Keeps the reverse screen's host, item and dialogs, and fills its title, duration and path labels
 * from audioInfo using formatted string resources.
 */
package app.editor.flow;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.ReverseActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import contract.ReverseHost;
import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.format.time.DurationFormatter;
import app.model.AudioItem;

public class ReverseInfoBinder {
    public ReverseHost host;
    public AudioItem audioInfo;

    public NameDialog nameDialog;
    public ProcessingDialog progressDialog;

    public ReverseInfoBinder(ReverseHost host) {
        this.host = host;
    }

    /**
     * audioInfo must be set and host must be a ReverseActivity before this runs, because it casts
     * host and reads the item's title, duration and path.
     */
    public final void showInfo() {
        String title = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_title), audioInfo.title);
        ((ReverseActivity) host).titleText.setText(title);

        ((ReverseActivity) host).durationText.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_duration), DurationFormatter.formatDuration(audioInfo.duration)));

        ((ReverseActivity) host).pathText.setText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_path), audioInfo.path));

    }
}
