/*
 * Shows a track's title, duration and path on the convert screen and offers every target format
 * except the track's own. The view must be a ConvertActivity, and audio must be set before
 * showAudioInfo, since the constructor stores only the view.
 */
package app.editor.flow;

import android.view.View;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.ConvertActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.format.time.DurationFormatter;
import app.model.AudioItem;
import app.view.ConvertView;

public class ConvertInfoBinder {
    public ConvertView view;
    public AudioItem audio;
    public ProcessingDialog progressDialog;
    public NameDialog nameDialog;

    public final void showAudioInfo() {
        ConvertActivity activity = (ConvertActivity) view;
        String titleInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_title), audio.title);
        activity.titleTextView.setText(titleInfo);
        String durationInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_duration),
                DurationFormatter.formatDuration(audio.duration));
        activity.durationTextView.setText(durationInfo);
        String pathInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_path), audio.path);
        activity.pathTextView.setText(pathInfo);

        // All four buttons are shown again first, so a button hidden for an earlier track does not
        // stay gone.
        activity.mp3RadioButton.setVisibility(View.VISIBLE);
        activity.aacRadioButton.setVisibility(View.VISIBLE);
        activity.m4aRadioButton.setVisibility(View.VISIBLE);
        activity.wavRadioButton.setVisibility(View.VISIBLE);

        activity.formatRadioGroup.check(R.id.mp3_radio_button);

        // the source format is not offered as a target
        String ext = ("." + audio.extension).toLowerCase();
        // Lowercasing lets "MP3" match. An extension outside the four, or a null one that
        // concatenates to ".null", hides nothing and leaves mp3 checked.
        if (ext.endsWith("mp3")) {
            activity.mp3RadioButton.setVisibility(View.GONE);
            // mp3 is the default choice, so when it is hidden the check moves to aac rather than
            // staying on a gone button.
            activity.formatRadioGroup.check(R.id.aac_radio_button);
        } else if (ext.endsWith("aac")) {
            activity.aacRadioButton.setVisibility(View.GONE);
        } else if (ext.endsWith("m4a")) {
            activity.m4aRadioButton.setVisibility(View.GONE);
        } else if (ext.endsWith("wav")) {
            activity.wavRadioButton.setVisibility(View.GONE);
        }
    }

    public ConvertInfoBinder(ConvertView view) {
        this.view = view;
    }

}
