/*
 * Shows a track's title, duration and path on the volume screen and resets its volume seek bar to
 * 22 out of 40. The max is set before the progress because SeekBar clamps progress to its max, so
 * this order keeps 22 from being cut down by a smaller earlier max. The view must be a
 * VolumeActivity, and audio must be set first.
 */
package app.editor.flow;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.VolumeActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.format.time.DurationFormatter;
import app.model.AudioItem;
import app.view.VolumeView;

public class VolumeInfoBinder {
    public VolumeView view;
    public AudioItem audio;
    public ProcessingDialog progressDialog;
    public NameDialog nameDialog;

    public final void showAudioInfo() {
        String titleInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_title), audio.title);
        ((VolumeActivity) view).titleTextView.setText(titleInfo);
        String durationInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_duration),
                DurationFormatter.formatDuration(audio.duration));
        ((VolumeActivity) view).durationTextView.setText(durationInfo);
        String pathInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_path), audio.path);
        ((VolumeActivity) view).pathTextView.setText(pathInfo);
        ((VolumeActivity) view).volumeSeekBar.setMax(40);
        ((VolumeActivity) view).volumeSeekBar.setProgress(22);
    }

    public VolumeInfoBinder(VolumeView view) {
        this.view = view;
    }

}
