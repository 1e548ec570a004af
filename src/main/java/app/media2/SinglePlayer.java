/*
 * Passes completion and errors of its MediaPlayer to a PlaybackCompletionCallback cast from
 * listener, sending 0 for completion and the framework's what code for errors. When this player
 * becomes prepared, it starts the player held by the callback's controller if that one exists and
 * is prepared.
 */
package app.media2;

import android.media.MediaPlayer;

import app.editor.flow.PlaybackCompletionCallback;

public class SinglePlayer
	implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
	
	public MediaPlayer mediaPlayer;
	public Listener listener;
	public String path;
	public boolean prepared;
	
	public interface Listener {
		
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		
		if (listener != null) {
			// start the controller's player as soon as this one is ready
			SinglePlayer target = ((PlaybackCompletionCallback) listener).controller.player;
			// A start failure is reported as -10003 through the target's listener, not this
			// object's.
			try {
				if (target.mediaPlayer != null && target.prepared) {
					target.mediaPlayer.start();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				
				if (target.listener != null) {
					((PlaybackCompletionCallback) target.listener).onPlaybackComplete(-10003);
				}
			}
		}
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (listener != null) {
			((PlaybackCompletionCallback) listener).onPlaybackComplete(0);
		}
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if (listener != null) {
			((PlaybackCompletionCallback) listener).onPlaybackComplete(what);
		}
		// Returning true stops MediaPlayer from also calling onCompletion, so the callback is not
		// sent twice.
		return true;
	}
}
