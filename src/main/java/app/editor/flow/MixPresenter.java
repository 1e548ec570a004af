/*
 * Previews two tracks mixed at their own volumes. Listener turns DualPlayer callbacks into dialog
 * updates: it posts the playback start, moves the seek bar and time label on progress, and closes
 * the dialog at the seek bar's max, on track completion depending on mode, or on any error. view
 * must be a MixPlayDialog, because the callbacks cast it.
 */
package app.editor.flow;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.base.ToastHelper;
import app.dialog.MixPlayDialog;
import app.format.time.DurationFormatter;
import app.media2.DualPlayer;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.R;
import view.MixView;

/**
 * Mix preview: the two tracks at their volumes (percent) through one DualPlayer, which reports to
 * playerOption. The preview ends at the length the mode gives (the seek bar's max).
 */
public class MixPresenter {
    public MixView view;
    public AudioItem firstAudio;
    public AudioItem secondAudio;
    public String mode;
    public int firstVolume;
    public int secondVolume;
    public DualPlayer player;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whatever
     * thread reports.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * It is created with the presenter. player must be assigned before completion callbacks
     * arrive, because they read its firstPlayer and secondPlayer.
     */
    public Listener playerOption = new Listener(this);

    public MixPresenter(MixView view, AudioItem firstAudio, AudioItem secondAudio, String mode, int firstVolume, int secondVolume) {
        this.view = view;
        this.firstAudio = firstAudio;
        this.secondAudio = secondAudio;
        this.mode = mode;
        this.firstVolume = firstVolume;
        this.secondVolume = secondVolume;
    }

    /** What DualPlayer reports through its syncListener. */
    public interface SyncHandler extends DualPlayer.SyncListener {
        void onBothPrepared();

        void reportProgress(int position);

        void onFirstComplete();

        void onSecondComplete();

        void onFirstError(int code);

        void onSecondError(int code);

        void onFirstPlayerError();

        void onSecondPlayerError();
    }

    public static class Listener implements SyncHandler {
        public final MixPresenter presenter;

        public Listener(MixPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onBothPrepared() {
            // Playback is started by a posted runnable rather than inline in the callback.
            presenter.handler.post(new StartPlaybackRunnable(this));
        }

        @Override
        public void reportProgress(int position) {
            MixPlayDialog dialog = (MixPlayDialog) presenter.view;
            // Progress at or past the max ends the preview instead of moving the bar. For example,
            // with a max of 30000, position 30000 closes the dialog.
            if (position >= dialog.seekBar.getMax()) {
                dialog.dismissSafely();
                return;
            }
            dialog.seekBar.setProgress(position);
            dialog.startTimeView.setText(DurationFormatter.format(position));
        }

        /** In "longest" mode the end comes when the other track is done too. */
        @Override
        public void onFirstComplete() {
            // Any mode other than "longest" closes the dialog at the first completion. A null mode
            // does too, since equals is called on the literal.
            if (!"longest".equals(presenter.mode) || !presenter.player.secondPlayer.isPlaying()) {
                ((MixPlayDialog) presenter.view).dismissSafely();
            }
        }

        @Override
        public void onSecondComplete() {
            if (!"longest".equals(presenter.mode) || !presenter.player.firstPlayer.isPlaying()) {
                ((MixPlayDialog) presenter.view).dismissSafely();
            }
        }

        @Override
        public void onFirstError(int code) {
            onError(code);
        }

        @Override
        public void onSecondError(int code) {
            onError(code);
        }

        @Override
        public void onFirstPlayerError() {
            // Player-level errors carry no code, so 0 is passed; onError does not use the code.
            onError(0);
        }

        @Override
        public void onSecondPlayerError() {
            onError(0);
        }

        public void onError(int code) {
            // The toast shows at once, while the dialog is closed by a posted task.
            ToastHelper.show(R.string.audio_play_play_error, Toast.LENGTH_LONG);
            // Posted: a load error arrives while the dialog is built, before it shows.
            presenter.handler.post(() -> ((MixPlayDialog) presenter.view).dismissSafely());
        }
    }
}
