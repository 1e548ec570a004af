package app.editor.flow;

import android.media.MediaPlayer;

import app.dialog.VideoPlayDialog;
import app.media2.TrackPlayer;
import app.media2.listener.PlaybackListener;
import audio.editor.audio.cutter.videotomp3.free.R;

import java.util.Objects;

/**
 * Resumes the controller's TrackPlayer, then resets the play-pause image whatever the outcome.
 */
public class ResumePlaybackRunnable implements Runnable {
    public final VideoPlaybackController.PlayerErrorListener outer;

    public ResumePlaybackRunnable(VideoPlaybackController.PlayerErrorListener listener) {
        outer = listener;
    }

    @Override
    public void run() {
        TrackPlayer player = outer.controller.player;
        // A null player throws here, before the try block.
        Objects.requireNonNull(player);
        try {
            MediaPlayer mediaPlayer = player.mediaPlayer;
            // Only a prepared, not stopped player is started. Otherwise only the image changes.
            if (mediaPlayer != null && player.prepared && !player.stopped) {
                mediaPlayer.start();
                PlaybackListener playbackListener = player.playbackListener;
                if (playbackListener != null) {
                    playbackListener.onPlay();
                }
            }
        } catch (Exception e) {
            // Start failures reach the error listener as -10003. That listener must be a
            // VideoPlaybackController.PlayerErrorListener.
            e.printStackTrace();
            TrackPlayer.ErrorListener errorListener = player.errorListener;
            if (errorListener != null) {
                ((VideoPlaybackController.PlayerErrorListener) errorListener).onError(-10003);
            }
        }
        ((VideoPlayDialog) outer.controller.view).playPauseView.setImageResource(R.drawable.play_pause);
    }
}
