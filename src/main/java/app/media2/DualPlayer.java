/*
 * Plays two files at once through two MediaPlayer objects and routes their events to one
 * SyncHandler, reached by casting syncListener. prepareBoth checks both paths, calls releaseBoth,
 * starts asynchronous preparation of each player, then builds a PlaybackListener whose progress
 * hook is progressListener. Each prepared callback sets its own flag and calls checkSync, so
 * onBothPrepared is sent only when both flags are true, whichever player finishes last.
 * releaseBoth clears the flags and paused, frees both players and stops the timer.
 */
package app.media2;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.File;

import app.editor.flow.MixPresenter.SyncHandler;
import s2.PlaybackListener;

public class DualPlayer {
	
	public MediaPlayer firstPlayer;
	/**
	 * Set only by firstPreparedListener and cleared by releaseBoth; progressListener and checkSync
	 * both test it.
	 */
	public boolean firstPrepared;
	public MediaPlayer secondPlayer;
	public boolean secondPrepared;
	public boolean paused;
	public PlaybackListener syncTimer;
	public String firstPath;
	public String secondPath;
	/**
	 * Every callback casts this to SyncHandler, so an object of any other type set here makes the
	 * first event throw ClassCastException.
	 */
	public SyncListener syncListener;
	public interface SyncListener {
		
	}
	
	public MediaPlayer.OnCompletionListener firstCompletionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			if (syncListener != null) {
				((SyncHandler) syncListener).onFirstComplete();
			}
		}
	};
	public MediaPlayer.OnErrorListener firstErrorListener = new MediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			if (syncListener != null) {
				((SyncHandler) syncListener).onFirstPlayerError();
			}
			// Returning true marks the error as handled, so MediaPlayer does not go on to call the
			// completion listener for the same failure.
			return true;
		}
	};
	public MediaPlayer.OnPreparedListener firstPreparedListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mp) {
			firstPrepared = true;
			checkSync();
		}
	};
	public MediaPlayer.OnCompletionListener secondCompletionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			if (syncListener != null) {
				((SyncHandler) syncListener).onSecondComplete();
			}
		}
	};
	public MediaPlayer.OnErrorListener secondErrorListener = new MediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			if (syncListener != null) {
				((SyncHandler) syncListener).onSecondPlayerError();
			}
			return true;
		}
	};
	public MediaPlayer.OnPreparedListener secondPreparedListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mp) {
			secondPrepared = true;
			checkSync();
		}
	};
	public PlaybackListener.Progress progressListener = new PlaybackListener.Progress() {
		@Override public void reportProgress() {
			// A tick that arrives before both players are prepared, or after releaseBoth has
			// nulled them, reports nothing.
			if (firstPlayer != null && firstPrepared
				&& secondPlayer != null && secondPrepared) {
				
				// the track that is further along decides the reported position
				int position = Math.max(firstPlayer.getCurrentPosition(), secondPlayer.getCurrentPosition());
				// With positions of 1200 ms and 1350 ms, 1350 is passed on.
				if (syncListener != null) {
					((SyncHandler) syncListener).reportProgress(position);
				}
			}
		}
	};
	
	public void checkSync() {
		if (firstPrepared && secondPrepared) {
			if (syncListener != null) {
				((SyncHandler) syncListener).onBothPrepared();
			}
		}
	}
	
	public void prepareBoth() {
		// An empty or null path sends -10001 and returns before releaseBoth, so players loaded
		// earlier are kept; the first path is checked first, so if both are empty only
		// onFirstError is sent.
		if (TextUtils.isEmpty(firstPath)) {
			if (syncListener != null) {
				((SyncHandler) syncListener).onFirstError(-10001);
			}
			return;
		}
		if (TextUtils.isEmpty(secondPath)) {
			if (syncListener != null) {
				((SyncHandler) syncListener).onSecondError(-10001);
			}
			return;
		}
		
		// Clearing both flags here makes checkSync wait for the new pair rather than counting
		// readiness from players loaded before.
		releaseBoth();
		
		try {
			firstPlayer = new MediaPlayer();
			firstPlayer.setDataSource(firstPath);
			firstPlayer.setOnPreparedListener(firstPreparedListener);
			firstPlayer.setOnErrorListener(firstErrorListener);
			firstPlayer.setOnCompletionListener(firstCompletionListener);
			firstPlayer.prepareAsync();
		} catch (Exception ex) {
			// The logged text joins the failure message, the path, whether the file exists and its
			// length, such as "msg/path/false/0".
			new Exception(ex.getMessage() + "/" + firstPath + "/" + new File(firstPath).exists()
				+ "/" + new File(firstPath).length()).printStackTrace();
			
			// A failure here does not skip the block below, so the second player is still set up.
			if (syncListener != null) {
				((SyncHandler) syncListener).onFirstError(-10002);
			}
		}
		
		try {
			secondPlayer = new MediaPlayer();
			secondPlayer.setDataSource(secondPath);
			secondPlayer.setOnPreparedListener(secondPreparedListener);
			secondPlayer.setOnErrorListener(secondErrorListener);
			secondPlayer.setOnCompletionListener(secondCompletionListener);
			secondPlayer.prepareAsync();
		} catch (Exception ex) {
			new Exception(ex.getMessage() + "/" + secondPath + "/" + new File(secondPath).exists()
				+ "/" + new File(secondPath).length()).printStackTrace();
			
			if (syncListener != null) {
				((SyncHandler) syncListener).onSecondError(-10002);
			}
		}
		
		// Each call makes a fresh timer wired to progressListener; releaseBoth above has already
		// stopped the one from before.
		syncTimer = new PlaybackListener();
		syncTimer.progress = progressListener;
	}
	
	public void releaseBoth() {
		firstPrepared = false;
		secondPrepared = false;
		paused = false;
		
		if (firstPlayer != null) {
			firstPlayer.release();
			firstPlayer = null;
		}
		
		if (secondPlayer != null) {
			secondPlayer.release();
			secondPlayer = null;
		}
		
		if (syncTimer != null) {
			syncTimer.stop();
		}
	}
}
