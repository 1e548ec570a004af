/*
 * Plays a track as it will sound after a cut, jumping over the span between startPosition and
 * endPosition and showing positions on the shortened timeline in a CutPlayDialog. The player
 * reports through playerListener, and every UI change is posted to a main-looper handler, so the
 * dialog is only touched on the main thread. seeking is set on the first jump and never cleared,
 * so each controller makes only one jump.
 */
package app.editor.flow;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.base.ToastHelper;
import app.dialog.CutPlayDialog;
import app.format.time.DurationFormatter;
import app.media2.ProgressPlayer;
import app.model.AudioItem;
import view.TrimView;

import audio.editor.audio.cutter.videotomp3.free.R;

public class PlaybackProgressController {
    public TrimView view;
    public AudioItem audio;
    public int startPosition;
    public int endPosition;


    public ProgressPlayer player;


    public Handler handler;

    public boolean seeking;

    public PlaybackProgressController(TrimView view, AudioItem audio, int startPosition, int endPosition) {
        this.view = view;
        this.audio = audio;
        this.startPosition = startPosition;
        this.endPosition = endPosition;

        // The handler is bound to the main looper so the posted Runnables below can touch the
        // dialog from whatever thread the player calls.
        handler = new Handler(Looper.getMainLooper());
        seeking = false;

    }

    public ProgressPlayer.Callback playerListener = new ProgressPlayer.Callback() {
        @Override
        public void onStarted() {

        }

        @Override
        public void onError(int what) {
            // The error code is not inspected; any error ends the preview.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.show(R.string.audio_play_play_error, Toast.LENGTH_LONG);
                    ((CutPlayDialog) view).dismissSafely();
                }
            });
        }

        @Override
        public void onPrepared() {
            // A cut starting at or before 0 leaves nothing ahead of it, so playback begins at
            // endPosition.
            if (startPosition <= 0) {
                player.seek(endPosition);
            }
            // resume and the icon change share one posted Runnable, so both run on the main thread
            // in that order.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    player.resume();
                    ((CutPlayDialog) view).playPauseView.setImageResource(R.drawable.play_pause);
                }
            });
        }

        @Override
        public void onComplete() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ((CutPlayDialog) view).dismissSafely();
                }
            });
        }

        @Override
        public void onProgress(final int position) {
            // skip the removed section once
            if (position > startPosition && position < endPosition) {
                // Once seeking is set, later positions inside the cut fall through and are shown
                // clamped to startPosition; for example, 3000 with a cut of 2000 to 5000 shows
                // 2000.
                if (!seeking) {
                    seeking = true;
                    player.seek(endPosition);

                    // Returning here posts no UI update for this position.
                    return;
                }
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    int currentPosition;
                    // Past the cut, positions count in the shortened output: with startPosition
                    // 2000 and endPosition 5000, position 10000 shows as 7000.
                    if (position >= endPosition) {
                        currentPosition = position - endPosition + startPosition;
                    } else {
                        currentPosition = position;
                        if (currentPosition > startPosition && currentPosition <= endPosition) {
                            currentPosition = startPosition;
                        }
                    }

                    // With a duration of 60000, start 2000 and end 5000, the dialog closes once
                    // the shown position reaches 57000.
                    if (currentPosition >= audio.duration - endPosition + startPosition) {
                        ((CutPlayDialog) view).dismissSafely();
                        return;
                    }

                    ((CutPlayDialog) view).seekBar.setProgress(currentPosition);
                    ((CutPlayDialog) view).startTimeView.setText(DurationFormatter.formatDuration(currentPosition));
                }
            });

        }
    };
}
