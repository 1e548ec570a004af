/*
 * Starts the mix preview. It applies each presenter volume to its MediaPlayer and starts both
 * players together only when both are prepared and playback is not paused. It then notifies the
 * sync timer and resets the play/pause image on the MixPlayDialog.
 */
package app.editor.flow;

import android.media.MediaPlayer;

import app.dialog.MixPlayDialog;
import app.media2.DualPlayer;
import s2.PlaybackListener;
import audio.editor.audio.cutter.videotomp3.free.R;

import java.util.Objects;

public class StartPlaybackRunnable implements Runnable {
    public final MixPresenter.Listener listener;

    public StartPlaybackRunnable(MixPresenter.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // volumes are kept as percentages
        float firstVolume = listener.presenter.firstVolume * 0.01F;
        MediaPlayer firstPlayer = listener.presenter.player.firstPlayer;
        if (firstPlayer != null) {
            firstPlayer.setVolume(firstVolume, firstVolume);
        }
        float secondVolume = listener.presenter.secondVolume * 0.01F;
        MediaPlayer secondPlayer = listener.presenter.player.secondPlayer;
        if (secondPlayer != null) {
            secondPlayer.setVolume(secondVolume, secondVolume);
        }
        DualPlayer dualPlayer = listener.presenter.player;
        Objects.requireNonNull(dualPlayer);
        try {
            MediaPlayer first = dualPlayer.firstPlayer;
            // If either player is missing or unprepared, neither starts; the volumes are still
            // applied and the image is still reset.
            if (first != null && dualPlayer.firstPrepared && dualPlayer.secondPlayer != null
                    && dualPlayer.secondPrepared && !dualPlayer.paused) {
                first.start();
                dualPlayer.secondPlayer.start();
                PlaybackListener playbackListener = dualPlayer.syncTimer;
                if (playbackListener != null) {
                    playbackListener.onPlay();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Start failures reach the sync listener as -10003. That listener must be a
            // MixPresenter.Listener for the cast to succeed.
            DualPlayer.SyncListener errorListener = dualPlayer.syncListener;
            if (errorListener != null) {
                ((MixPresenter.Listener) errorListener).onError(-10003);
            }
        }
        ((MixPlayDialog) listener.presenter.view).playPauseView.setImageResource(R.drawable.play_pause);
    }
}
