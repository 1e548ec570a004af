package app.media2;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.File;

import s2.PlaybackListener;

public class ProgressPlayer
	implements PlaybackListener.Progress, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
	MediaPlayer.OnPreparedListener {
	
	public MediaPlayer player;
	public Callback listener;
	public String path;
	public boolean prepared;
	public PlaybackListener progressSync;
	public boolean paused;
	
	public interface Callback {
		
		void onProgress(int position);
		void onPrepared2();
		void onCompleted();
		void onStarted();
		void onError2(int code);
	}
	
	@Override
	public void reportProgress() {
		if (player != null && prepared) {
			if (listener != null) {
				int position = player != null && prepared ? player.getCurrentPosition() : -1;
				
				listener.onProgress(position);
			}
		}
	}
	
	public void resume() {
		try {
			// Acts only while paused is false; after pause() this is a no-op until play() or
			// stop() clears the flag.
			if (player != null && prepared && !paused) {
				player.start();
				
				if (listener != null) {
					listener.onStarted();
				}
				if (progressSync != null) {
					progressSync.start();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			
			if (listener != null) {
				listener.onError2(-10003);
			}
		}
	}
	
	public void open() {
		if (TextUtils.isEmpty(path)) {
			if (listener != null) {
				listener.onError2(-10001);
			}
			return;
		}
		
		// Releases the previous player, stops its progress timer and resets prepared and paused
		// before a new load.
		stop();
		
		try {
			player = new MediaPlayer();
			player.setDataSource(path);
			player.setOnPreparedListener(this);
			player.setOnCompletionListener(this);
			player.setOnErrorListener(this);
			player.prepareAsync();
			
			// A fresh timer is made for each open and calls back into reportProgress; it only runs
			// once play() or resume() starts it.
			progressSync = new PlaybackListener();
			progressSync.progress = this;
		} catch (Exception ex) {
			new Exception(ex.getMessage() + "/" + path + "/" + new File(path).exists()
				+ "/" + new File(path).length()).printStackTrace();
			
			if (listener != null) {
				listener.onError2(-10002);
			}
		}
	}
	
	public boolean isPlaying() {
		return player != null ? player.isPlaying() : false;
	}
	
	public void pause() {
		paused = true;
		
		if (player != null) {
			player.pause();
		}
		
		if (progressSync != null) {
			progressSync.stop();
		}
	}
	
	public void stop() {
		prepared = false;
		paused = false;
		
		if (progressSync != null) {
			progressSync.stop();
		}
		
		if (player != null) {
			player.release();
			player = null;
		}
	}
	
	public void play() {
		paused = false;
		
		if (player != null && prepared) {
			player.start();
			
			if (progressSync != null) {
				progressSync.start();
			}
		} else {
			// Opening does not start playback; onPrepared only reports. Calling play() again
			// before that discards the pending load and opens anew.
			open();
		}
	}
	
	public void seek(int position) {
		// Seeks before preparation are dropped.
		if (player != null && prepared) {
			player.seekTo(position);
		}
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		
		if (listener != null) {
			listener.onPrepared2();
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
			listener.onError2(what);
		}
		// Returning true keeps MediaPlayer from also calling onCompletion.
		return true;
	}
}
