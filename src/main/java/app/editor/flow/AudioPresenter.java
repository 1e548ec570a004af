/*
 * Drives a full-track preview: ProgressPlayer callbacks are posted to the main looper, where they
 * start playback, move the seek bar and time label to the absolute position, and close the dialog
 * on completion or error. Every callback casts view to AudioPlayDialog2.
 */
package app.editor.flow;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.base.ToastHelper;
import app.dialog.AudioPlayDialog2;
import app.format.time.DurationFormatter;
import app.media2.ProgressPlayer;
import app.model.AudioItem;
import view.AudioView;

import audio.editor.audio.cutter.videotomp3.free.R;

/**
 * Plays the whole track for the preview and keeps the dialog's seek bar and time label in step.
 * view must be an AudioPlayDialog2.
 */
public class AudioPresenter {
    public AudioView view;
    public AudioItem audio;
    /**
     * Not set in this class; it must be assigned before the player reports, as onPrepared resumes
     * it.
     */
    public ProgressPlayer player;
    public Handler handler;

    public AudioPresenter(AudioView view, AudioItem audio, int startPosition, int endPosition) {
        this.view = view;
        this.audio = audio;
        handler = new Handler(Looper.getMainLooper());
    }

    public ProgressPlayer.Callback playerOption = new ProgressPlayer.Callback() {
        @Override
        public void onStarted() {
        }

        @Override
        public void onPrepared() {
            // Prepared: playback starts on the main thread.
            handler.post(() -> {
                // No seek here, so playback continues from wherever the player stands once
                // prepared.
                player.resume();
                ((AudioPlayDialog2) view).playPauseView.setImageResource(R.drawable.play_pause);
            });
        }

        @Override
        public void onError(int what) {
            handler.post(() -> {
                ToastHelper.show(R.string.audio_play_play_error, Toast.LENGTH_LONG);
                ((AudioPlayDialog2) view).dismissSafely();
            });
        }

        @Override
        public void onComplete() {
            // Completion closes the preview rather than rewinding.
            handler.post(() -> ((AudioPlayDialog2) view).dismissSafely());
        }

        @Override
        public void onProgress(final int position) {
            // Position is shown as is, not offset: at 65000 ms the bar is set to 65000 and the
            // label gets formatDuration of 65000.
            handler.post(() -> {
                ((AudioPlayDialog2) view).seekBar.setProgress(position);
                ((AudioPlayDialog2) view).startTimeView.setText(DurationFormatter.formatDuration(position));
            });
        }
    };
}
