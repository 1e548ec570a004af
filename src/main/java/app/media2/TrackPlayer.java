/*
 * Plays one path through a MediaPlayer and sends readiness, completion, errors and timed positions
 * to a PlayerEventListener. prepare releases earlier state, loads asynchronously and creates a
 * PlaybackListener whose hook is reportProgress; onPrepared sets prepared to open that hook. A
 * load that throws frees the new player at once and reports -10002.
 */
package app.media2;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.File;

import app.editor.flow.PlayPauseController.PlayerEventListener;
import s2.PlaybackListener;

/**
 * listener must implement PlayerEventListener; every callback casts to it.
 */
public class TrackPlayer implements
	MediaPlayer.OnCompletionListener, PlaybackListener.Progress, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
	
	public MediaPlayer player;
	public Listener listener;
	public String path;
	public PlaybackListener syncTimer;
	public boolean prepared;
	public boolean paused;
	
	public interface Listener {
		
	}
	
	@Override
	public void reportProgress() {
		if (player != null && prepared) {
			if (listener != null) {
				int position = player != null && prepared ? player.getCurrentPosition() : -1;
				
				((PlayerEventListener) listener).reportPosition(position);
			}
		}
	}
	
	public void prepare() {
		// An empty or null path reports -10001 and returns before release, so the current player
		// is kept.
		if (TextUtils.isEmpty(path)) {
			if (listener != null) {
				((PlayerEventListener) listener).onPlayerError(-10001);
			}
			return;
		}
		
		// Stops the old timer, frees the old player and clears prepared before loading again.
		release();
		
		try {
			player = new MediaPlayer();
			player.setDataSource(path);
			player.setOnPreparedListener(this);
			player.setOnCompletionListener(this);
			player.setOnErrorListener(this);
			player.prepareAsync();
			
			// The timer is created only after prepareAsync returns without throwing.
			syncTimer = new PlaybackListener();
			syncTimer.progress = this;
		} catch (Exception ex) {
			new Exception(ex.getMessage() + "/" + path + "/" + new File(path).exists()
				+ "/" + new File(path).length()).printStackTrace();
			// The player that could not load is freed at once.
			release();
			
			// By now player is null and prepared is false, so reportProgress stays silent.
			if (listener != null) {
				((PlayerEventListener) listener).onPlayerError(-10002);
			}
		}
	}
	
	/**
	 * Each step is null-checked, so this is harmless before any prepare and when called twice, as
	 * the failure path in prepare does.
	 */
	public void release() {
		prepared = false;
		paused = false;
		
		if (syncTimer != null) {
			syncTimer.stop();
		}
		
		if (player != null) {
			player.release();
			player = null;
		}
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		// prepared is the flag reportProgress checks, so positions are reported only after
		// preparation.
		prepared = true;
		
		if (listener != null) {
			((PlayerEventListener) listener).onMediaPrepared();
		}
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (listener != null) {
			((PlayerEventListener) listener).onPlaybackFinished();
		}
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// onMediaError takes no code, so what and extra are dropped; returning true keeps
		// onCompletion from also firing.
		if (listener != null) {
			((PlayerEventListener) listener).onMediaError();
		}
		return true;
	}
}
