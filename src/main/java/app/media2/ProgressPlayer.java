/*
 * Wraps one MediaPlayer for a single path and passes its events and periodic positions to a
 * Callback. prepare releases any earlier player, loads the path asynchronously and creates a
 * PlaybackListener that calls back into reportProgress. onPrepared sets prepared, which gates
 * start, resume, seek and progress reads; pause and release stop the progress timer.
 */
package app.media2;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.File;

import s2.PlaybackListener;

public class ProgressPlayer
	implements PlaybackListener.Progress, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
	MediaPlayer.OnPreparedListener {
	
	public MediaPlayer mediaPlayer;
	public Callback callback;
	public String path;
	public boolean prepared;
	public PlaybackListener progressSync;
	public boolean paused;
	
	public interface Callback {
		
		void onProgress(int position);
		void onPrepared();
		void onComplete();
		void onStarted();
		void onError(int code);
	}
	
	@Override
	public void reportProgress() {
		if (mediaPlayer != null && prepared) {
			if (callback != null) {
				int position = mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : -1;
				
				callback.onProgress(position);
			}
		}
	}
	
	/**
	 * Unlike start, this also sends onStarted and never loads the path, and an exception from
	 * starting playback is reported as -10003.
	 */
	public void resume() {
		try {
			// Clears paused, so a tap after pause() plays on from where it stopped.
			paused = false;
			// When not yet prepared, the call only clears paused.
			if (mediaPlayer != null && prepared) {
				mediaPlayer.start();
				
				if (callback != null) {
					callback.onStarted();
				}
				if (progressSync != null) {
					progressSync.start();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			
			if (callback != null) {
				callback.onError(-10003);
			}
		}
	}
	
	public void prepare() {
		// An empty or null path reports -10001 and returns before release, so any current player
		// stays loaded.
		if (TextUtils.isEmpty(path)) {
			if (callback != null) {
				callback.onError(-10001);
			}
			return;
		}
		
		release();
		
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(path);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.prepareAsync();
			
			// The timer is made only after prepareAsync returns without throwing; on failure
			// progressSync still holds the previous timer, which release has already stopped.
			progressSync = new PlaybackListener();
			progressSync.progress = this;
		} catch (Exception ex) {
			new Exception(ex.getMessage() + "/" + path + "/" + new File(path).exists()
				+ "/" + new File(path).length()).printStackTrace();
			
			if (callback != null) {
				callback.onError(-10002);
			}
		}
	}
	
	public boolean isPlaying() {
		// Reports false when no player exists.
		return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
	}
	
	public void pause() {
		// Set even when there is no player; stopping the timer means no positions are reported
		// while paused.
		paused = true;
		
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
		
		if (progressSync != null) {
			progressSync.stop();
		}
	}
	
	public void release() {
		prepared = false;
		paused = false;
		
		if (progressSync != null) {
			progressSync.stop();
		}
		
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	
	/**
	 * Example: the first call after setting path runs prepare; onPrepared then sends
	 * callback.onPrepared, and a second call plays and starts the timer. No onStarted is sent
	 * here.
	 */
	public void start() {
		paused = false;
		
		if (mediaPlayer != null && prepared) {
			mediaPlayer.start();
			
			if (progressSync != null) {
				progressSync.start();
			}
		} else {
			prepare();
		}
	}
	
	/**
	 * Ignored until onPrepared has set prepared.
	 */
	public void seek(int position) {
		if (mediaPlayer != null && prepared) {
			mediaPlayer.seekTo(position);
		}
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		
		if (callback != null) {
			callback.onPrepared();
		}
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (callback != null) {
			callback.onComplete();
		}
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Passes the framework's what code through unchanged; returning true keeps the completion
		// callback from also firing.
		if (callback != null) {
			callback.onError(what);
		}
		return true;
	}
}
