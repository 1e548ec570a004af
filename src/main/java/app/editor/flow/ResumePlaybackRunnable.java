/*
 * Resumes the controller's TrackPlayer and notifies its sync timer. It then resets the play/pause
 * image on the VideoPlayDialog whether or not playback actually started.
 */
package app.editor.flow;

import android.media.MediaPlayer;

import app.dialog.VideoPlayDialog;
import app.media2.TrackPlayer;
import s2.PlaybackListener;
import audio.editor.audio.cutter.videotomp3.free.R;

import java.util.Objects;

public class ResumePlaybackRunnable implements Runnable {
    public final PlayPauseController.PlayerEventListener listener;

    public ResumePlaybackRunnable(PlayPauseController.PlayerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        TrackPlayer player = listener.controller.player;
        // A null player throws here, outside the try, so the image is not updated in that case.
        Objects.requireNonNull(player);
        try {
            MediaPlayer mediaPlayer = player.player;
            // Playback restarts only when a MediaPlayer exists, it is prepared and the TrackPlayer
            // is not marked paused; otherwise nothing restarts and only the image changes.
            if (mediaPlayer != null && player.prepared && !player.paused) {
                mediaPlayer.start();
                PlaybackListener playbackListener = player.syncTimer;
                if (playbackListener != null) {
                    playbackListener.onPlay();
                }
            }
        } catch (Exception e) {
            // Start failures reach the error listener as -10003. That listener must be a
            // PlayPauseController.PlayerEventListener.
            e.printStackTrace();
            TrackPlayer.Listener errorListener = player.listener;
            if (errorListener != null) {
                ((PlayPauseController.PlayerEventListener) errorListener).onError(-10003);
            }
        }
        ((VideoPlayDialog) listener.controller.view).playPauseView.setImageResource(R.drawable.play_pause);
    }
}
