/*
 * Holds the state for an audio playback dialog and turns ProgressPlayer callbacks into UI updates.
 * Progress moves the seek bar and the time label, and preparation resumes playback and shows the
 * pause icon. Completion or an error dismisses the dialog, with a toast in the error case. The
 * view must be an AudioPlayDialog, and player must be set before onPrepared arrives.
 */
package app.editor.flow;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.dialog.AudioPlayDialog;
import app.format.time.DurationFormatter;
import app.media2.ProgressPlayer;
import app.model.AudioItem;
import app.view.AudioPlayView2;
import app.base.ToastHelper;
import audio.editor.audio.cutter.videotomp3.free.R;

public class PlaybackPresenter {
    public String filePath;
    public Handler handler;
    public AudioItem audio;
    public ProgressPlayer player;
    /**
     * Every callback except onStarted posts its work to the main-looper handler, so the dialog is
     * only touched on the UI thread.
     */
    public ProgressPlayer.Callback playerListener = new ProgressPlayer.Callback() {
        @Override
        public void onStarted() {
        }

        // The posted runnable captures position and uses it as-is for both the seek bar progress
        // and the formatted time label.
        @Override
        public void onProgress(final int position) {
            PlaybackPresenter.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    ((AudioPlayDialog) PlaybackPresenter.this.view).seekBar.setProgress(position);
                    ((AudioPlayDialog) PlaybackPresenter.this.view).startTimeView.setText(DurationFormatter.formatDuration(position));
                }
            });
        }

        @Override
        public void onComplete() {
            PlaybackPresenter.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    ((AudioPlayDialog) PlaybackPresenter.this.view).dismissIfShowing();
                }
            });
        }

        // The error code is not used, so any error gives the same long toast and closes the
        // dialog.
        @Override
        public void onError(int what) {
            PlaybackPresenter.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.show(R.string.audio_play_play_error, Toast.LENGTH_LONG);
                    ((AudioPlayDialog) PlaybackPresenter.this.view).dismissIfShowing();
                }
            });
        }

        @Override
        public void onPrepared() {
            PlaybackPresenter.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    PlaybackPresenter.this.player.resume();
                    ((AudioPlayDialog) PlaybackPresenter.this.view).playPauseView.setImageResource(R.drawable.play_pause);
                }
            });
        }
    };
    public float speed;
    public AudioPlayView2 view;

    public PlaybackPresenter(AudioPlayView2 view, AudioItem audio, String filePath, float speed) {
        this.view = view;
        this.audio = audio;
        this.filePath = filePath;
        this.speed = speed;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
