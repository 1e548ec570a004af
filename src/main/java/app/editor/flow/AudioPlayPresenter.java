/*
 * Drives a range preview: ProgressPlayer callbacks are posted to the main looper, where they start
 * playback at start, move the dialog's bar and time relative to start, and pause and rewind at
 * end. Completion or an error closes the dialog. view must be an AudioPlayDialog3, since every
 * callback casts it.
 */
package app.editor.flow;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.base.ToastHelper;
import app.dialog.AudioPlayDialog3;
import app.format.time.DurationFormatter;
import app.media2.ProgressPlayer;
import app.model.AudioItem;
import app.view.AudioPlayView;
import audio.editor.audio.cutter.videotomp3.free.R;

/**
 * Plays item from start to end (ms) in an AudioPlayDialog3; the bar and the time count from start.
 * Player callbacks reach the dialog through the main-looper handler.
 */
public class AudioPlayPresenter {
    public AudioPlayView view;
    public AudioItem item;
    /**
     * Range bounds in ms; the bar and time label show the offset from start.
     */
    public int start, end;
    /**
     * Not set in this class; it must be assigned before the player reports anything, since every
     * callback uses it.
     */
    public ProgressPlayer player;
    public Handler handler = new Handler(Looper.getMainLooper());

    public AudioPlayPresenter(AudioPlayView view, AudioItem item, int start, int end) {
        this.view = view;
        this.item = item;
        this.start = start;
        this.end = end;
    }

    public ProgressPlayer.Callback playerListener = new ProgressPlayer.Callback() {
        @Override
        public void onProgress(final int position) {
            // Every callback only posts, so dialog and player work runs on the main thread
            // whatever thread reports.
            handler.post(() -> {
                AudioPlayDialog3 dialog = (AudioPlayDialog3) view;
                // At the end of the range playback pauses and goes back to start.
                if (position >= end) {
                    player.pause();
                    player.seek(start);
                    dialog.playPauseView.setImageResource(R.drawable.play_play);
                }
                // With start 5000 and end 20000, position 12000 shows 7000, position 3000 shows 0,
                // and reaching 20000 shows 0 after the rewind.
                int shown = position >= end ? 0 : Math.max(0, position - start);
                dialog.seekBar.setProgress(shown);
                dialog.startTimeView.setText(DurationFormatter.format(shown));
            });
        }

        @Override
        public void onPrepared() {
            // Prepared: playback starts at start.
            handler.post(() -> {
                // Seek comes before resume so sound begins at the range start, not at the file
                // start.
                player.seek(start);
                player.resume();
                ((AudioPlayDialog3) view).playPauseView.setImageResource(R.drawable.play_pause);
            });
        }

        @Override
        public void onComplete() {
            // Completion of the whole file closes the dialog instead of rewinding.
            handler.post(() -> ((AudioPlayDialog3) view).dismissSafely());
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onError(int code) {
            handler.post(() -> {
                // Toast first, then the dialog closes; the toast uses the application context, so
                // it outlives the dialog.
                ToastHelper.show(R.string.audio_play_play_error, Toast.LENGTH_LONG);
                ((AudioPlayDialog3) view).dismissSafely();
            });
        }
    };
}
