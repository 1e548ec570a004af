/*
 * Loads one path into a MediaPlayer and reports start, completion, errors and readiness to a
 * Callback, with no progress timer. start plays only when prepared and otherwise calls load, so a
 * caller calls start, waits for onPrepared, then calls start again.
 */
package app.media2;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.File;

public class SimplePlayer implements
	MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
	
	public MediaPlayer player;
	public Callback listener;
	public String path;
	public boolean prepared;
	
	public interface Callback {
		
		void onStarted();
		void onCompleted();
		void onError(int code);
		void onPrepared();
	}
	
	/**
	 * Before onPrepared has set prepared, a call loads the path; onPrepared then lets the caller start.
	 */
	public void start() {
		// load catches its own failures, so an exception here comes from starting playback and is
		// reported as -10003.
		try {
			if (player != null && prepared) {
				player.start();
				if (listener != null) {
					listener.onStarted();
				}
			} else {
				load();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			
			if (listener != null) {
				listener.onError(-10003);
			}
		}
	}
	
	public void load() {
		// An empty or null path reports -10001 before release, leaving any current player
		// untouched.
		if (TextUtils.isEmpty(path)) {
			if (listener != null) {
				listener.onError(-10001);
			}
			return;
		}
		
		release();
		
		try {
			player = new MediaPlayer();
			player.setDataSource(path);
			player.setOnPreparedListener(this);
			player.setOnCompletionListener(this);
			player.setOnErrorListener(this);
			player.prepareAsync();
			
		} catch (Exception ex) {
			new Exception(ex.getMessage() + "/" + path + "/" + new File(path).exists()
				+ "/" + new File(path).length()).printStackTrace();
			
			// After this, prepared is still false, so the next start call runs load again.
			if (listener != null) {
				listener.onError(-10002);
			}
		}
	}
	
	public void release() {
		prepared = false;
		
		if (player != null) {
			player.release();
			player = null;
		}
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		
		if (listener != null) {
			listener.onPrepared();
		}
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (listener != null) {
			listener.onCompleted();
		}
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if (listener != null) {
			listener.onError(what);
		}
		// Returning true keeps the completion listener from also firing after an error.
		return true;
	}
}
