/*
 * Handles clicks on a video playback dialog and relays TrackPlayer events back to it. The
 * play/pause button toggles the underlying MediaPlayer and its sync timer and swaps the button
 * icon, while a click on the root layout dismisses the dialog. PlayerEventListener posts error,
 * prepared and finished events to a main-looper handler so that the dialog is updated on the UI
 * thread, but reportPosition touches the dialog directly. The view must be a VideoPlayDialog, and
 * player must be assigned before any click.
 */
package app.editor.flow;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.dialog.VideoPlayDialog;
import app.format.time.DurationFormatter;
import app.media2.TrackPlayer;
import app.model.VideoItem;
import app.base.ToastHelper;
import app.view.PlayerScreen;
import s2.PlaybackListener;
import audio.editor.audio.cutter.videotomp3.free.R;

public class PlayPauseController {
    public String label;
    public Handler handler;
    public VideoItem item;
    public TrackPlayer player;
    /**
     * Created together with the controller so it can be handed to the player. It reaches the
     * handler and the view through the controller, so those must be set before any event arrives.
     */
    public TrackPlayer.Listener playerListener = new PlayerEventListener(this);
    public PlayerScreen view;

    public void onButtonClick(int id) {
        if (id == R.id.play_pause_view) {
            TrackPlayer trackPlayer = this.player;
            // A click on play/pause is ignored until the player is prepared.
            if (trackPlayer.prepared) {
                // The result of isPlaying() decides the branch, and with no MediaPlayer the click
                // is treated as a resume.
                MediaPlayer mediaPlayer = trackPlayer.player;
                boolean playing = false;
                if (mediaPlayer != null) {
                    playing = mediaPlayer.isPlaying();
                }
                // Pausing sets paused to true and resuming sets it to false. The icon switches
                // to the play image.
                if (playing) {
                    trackPlayer.paused = true;
                    MediaPlayer mediaPlayer2 = trackPlayer.player;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.pause();
                    }
                    PlaybackListener listener = trackPlayer.syncTimer;
                    if (listener != null) {
                        listener.onPause();
                    }
                    ((VideoPlayDialog) this.view).playPauseView.setImageResource(R.drawable.play_play);
                    return;
                }
                trackPlayer.paused = false;
                MediaPlayer mediaPlayer3 = trackPlayer.player;
                // If the MediaPlayer is gone, prepare() is called instead of start(), and the icon
                // still switches to pause. Otherwise the sync timer is told to resume along with
                // the player.
                if (mediaPlayer3 == null || !trackPlayer.prepared) {
                    trackPlayer.prepare();
                } else {
                    mediaPlayer3.start();
                    PlaybackListener listener = trackPlayer.syncTimer;
                    if (listener != null) {
                        listener.onResume();
                    }
                }
                ((VideoPlayDialog) this.view).playPauseView.setImageResource(R.drawable.play_pause);
            }
        } else if (id == R.id.root_layout) {
            ((VideoPlayDialog) this.view).dismissSafely();
        }
    }

    public PlayPauseController(PlayerScreen view, VideoItem item, String label) {
        this.view = view;
        this.item = item;
        this.label = label;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static class PlayerEventListener implements TrackPlayer.Listener {
        public final PlayPauseController controller;

        public PlayerEventListener(PlayPauseController owner) {
            this.controller = owner;
        }

        /**
         * The code is ignored, so every error ends in the same long toast followed by dismissal of
         * the dialog.
         */
        public void onError(int code) {
            this.controller.handler.post(new ErrorToastTask(this));
        }

        public void onPlayerError(int code) {
            onError(code);
        }

        public void onMediaError() {
            // Media errors carry no code, so 0 is passed.
            onError(0);
        }

        // Playback starts as soon as the player is prepared and closes the dialog at the end.
        public void onMediaPrepared() {
            this.controller.handler.post(new ResumePlaybackRunnable(this));
        }

        public void onPlaybackFinished() {
            this.controller.handler.post(new DismissVideoDialogTask(this));
        }

        /**
         * Runs on the caller's thread, unlike the other events, and position goes unchanged into
         * both the seek bar and the start-time label.
         */
        public void reportPosition(int position) {
            VideoPlayDialog dialog = (VideoPlayDialog) this.controller.view;
            dialog.seekBar.setProgress(position);
            dialog.startTimeView.setText(DurationFormatter.format(position));
        }

        public static class ErrorToastTask implements Runnable {
            public final PlayerEventListener listener;

            public ErrorToastTask(PlayerEventListener owner) {
                this.listener = owner;
            }

            @Override
            public void run() {
                ToastHelper.show(R.string.audio_play_play_error, Toast.LENGTH_LONG);
                ((VideoPlayDialog) this.listener.controller.view).dismissSafely();
            }
        }
    }
}
