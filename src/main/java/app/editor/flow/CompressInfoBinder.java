/*
 * Shows a track's title, duration and path on the compress screen, each formatted through a string
 * resource, then resets the channel, bitrate and sampling-rate choices to their defaults. The
 * constructor only stores the view, so audio must be assigned before showAudioInfo runs, and the
 * view must be a CompressActivity because every widget is reached through that cast.
 */
package app.editor.flow;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.CompressActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.format.time.DurationFormatter;
import app.model.AudioItem;
import app.view.CompressView;

public class CompressInfoBinder {
    public CompressView view;
    public AudioItem audio;

    public NameDialog nameDialog;
    public ProcessingDialog progressDialog;

    public final void showAudioInfo() {
        String titleInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_title), audio.title);
        ((CompressActivity) view).titleTextView.setText(titleInfo);
        String durationInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_duration),
                DurationFormatter.formatDuration(audio.duration));
        ((CompressActivity) view).durationTextView.setText(durationInfo);
        String pathInfo = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_path), audio.path);
        ((CompressActivity) view).pathTextView.setText(pathInfo);

        // defaults: mono, 32 kbps, 8000 Hz
        CompressActivity activity = (CompressActivity) view;
        activity.channelRadioGroup.check(R.id.mono_radio_button);
        // Bitrates and sampling rates each span three RadioGroups that keep separate selections,
        // so all three are cleared first; otherwise a choice left in group 2 or 3 would stay
        // checked beside the new default.
        activity.bitrateRadioGroup1.clearCheck();
        activity.bitrateRadioGroup2.clearCheck();
        activity.bitrateRadioGroup3.clearCheck();
        activity.bitrateRadioGroup1.check(R.id.bitrate_32_radio_button);

        activity.samplingRateRadioGroup1.clearCheck();
        activity.samplingRateRadioGroup2.clearCheck();
        activity.samplingRateRadioGroup3.clearCheck();
        activity.samplingRateRadioGroup1.check(R.id.sampling_rate_8000_radio_button);
    }

    public CompressInfoBinder(CompressView view) {
        this.view = view;
    }

}
