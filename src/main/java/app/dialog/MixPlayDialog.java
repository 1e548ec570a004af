/*
 * Full-screen dialog that previews two audio items mixed together, playing both at once through a
 * DualPlayer. The constructor builds a MixPresenter from the two items, the mix mode and the two
 * volumes. It sizes the seek bar to the mix length the mode selects, and hands the presenter's
 * playerOption to the player as its sync listener before preparing both tracks. Play and pause act
 * on both MediaPlayers together and notify the player's syncTimer, while seeking moves each track
 * only where the position falls inside it. If either item or path is missing no player is made and
 * show() does nothing; dismissal releases both players.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import audio.editor.audio.cutter.videotomp3.free.R;

import app.format.time.DurationFormatter;
import app.model.AudioItem;
import s2.PlaybackListener;
import app.media2.DualPlayer;
import app.editor.flow.MixPresenter;
import view.MixView;

public class MixPlayDialog extends Dialog implements MixView, DialogInterface.OnDismissListener {
    public MixPresenter presenter;
    public ImageView playPauseView;
    public SeekBar seekBar;
    public TextView startTimeView;
    public TextView endTimeView;

    public MixPlayDialog(Context context, AudioItem audio, AudioItem secondAudio, String mode, int firstVolume, int secondVolume) {
        super(context, R.style.CommonDialogStyle);
        // The mode and both volumes are stored on the presenter; this dialog itself reads only the
        // mode, to size the timeline.
        presenter = new MixPresenter(this, audio, secondAudio, mode, firstVolume, secondVolume);

        setContentView(R.layout.mix_play_dialog);
        RelativeLayout rootLayout = findViewById(R.id.root_layout);
        rootLayout.setOnClickListener(clickListener);
        playPauseView = findViewById(R.id.play_pause_view);
        playPauseView.setOnClickListener(clickListener);
        seekBar = findViewById(R.id.play_seek_bar);
        seekBar.setOnSeekBarChangeListener(seekListener);
        startTimeView = findViewById(R.id.start_time_view);
        endTimeView = findViewById(R.id.end_time_view);
        setOnDismissListener(this);

        AudioItem firstAudio = presenter.firstAudio;
        if (firstAudio != null) {
            String firstPath = firstAudio.path;
            if (!TextUtils.isEmpty(firstPath)) {
                AudioItem second = presenter.secondAudio;
                if (second != null) {
                    String secondPath = second.path;
                    if (!TextUtils.isEmpty(secondPath)) {
                        int firstDuration = presenter.firstAudio.duration;
                        int secondDuration = presenter.secondAudio.duration;
                        // the mix lasts as long as the longer track in "longest" mode, else as the shorter one
                        int mixDuration;
                        // Any mode string other than "longest", including null, gives the shorter
                        // length. Example: tracks of 30000 and 50000 ms give 50000 in "longest"
                        // mode and 30000 otherwise.
                        if ("longest".equals(presenter.mode)) {
                            mixDuration = Math.max(firstDuration, secondDuration);
                        } else {
                            mixDuration = Math.min(firstDuration, secondDuration);
                        }
                        startTimeView.setText(DurationFormatter.format(0));
                        endTimeView.setText(DurationFormatter.format(mixDuration));
                        // Bar progress is passed to MediaPlayer.seekTo, so these durations are
                        // used as milliseconds.
                        seekBar.setMax(mixDuration);
                        DualPlayer player = new DualPlayer();
                        presenter.player = player;
                        player.syncListener = presenter.playerOption;
                        player.firstPath = firstPath;
                        player.secondPath = secondPath;
                        // Both paths and the listener are set before prepareBoth, so the player
                        // has both sources when preparation begins.
                        player.prepareBoth();
                        return;
                    }
                }
            }
        }
        // Reached when either track lacks an item or a path; the dialog is not showing yet, so
        // this has no effect, and the null player keeps show() from displaying it.
        dismissSafely();
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.play_pause_view) {
                DualPlayer player = presenter.player;
                // Nothing happens on a tap until both tracks report prepared.
                if (player.firstPrepared && player.secondPrepared) {
                    boolean playing;
                    // The playing state is read from the first player, falling back to the second
                    // only when the first is null; with neither, the mix counts as not playing.
                    MediaPlayer firstPlayer = player.firstPlayer;
                    if (firstPlayer != null) {
                        playing = firstPlayer.isPlaying();
                    } else {
                        MediaPlayer secondPlayer = player.secondPlayer;
                        playing = secondPlayer != null ? secondPlayer.isPlaying() : false;
                    }
                    if (playing) {
                        // paused is set and the syncTimer is told even when a player object is
                        // missing and neither track is actually paused.
                        player.paused = true;
                        if (player.firstPlayer != null && player.secondPlayer != null) {
                            player.firstPlayer.pause();
                            player.secondPlayer.pause();
                        }
                        PlaybackListener listener = player.syncTimer;
                        if (listener != null) {
                            listener.onPause();
                        }
                        playPauseView.setImageResource(R.drawable.play_play);
                    } else {
                        player.paused = false;
                        // Both prepared flags already hold here, so the prepareBoth branch is
                        // taken only when one of the MediaPlayer objects is null.
                        if (player.firstPlayer != null && player.firstPrepared && player.secondPlayer != null && player.secondPrepared) {
                            player.firstPlayer.start();
                            player.secondPlayer.start();
                            PlaybackListener listener = player.syncTimer;
                            if (listener != null) {
                                listener.onResume();
                            }
                        } else {
                            player.prepareBoth();
                        }
                        // The icon switches to pause in both branches, including when playback
                        // waits on a fresh preparation.
                        playPauseView.setImageResource(R.drawable.play_pause);
                    }
                }
            } else if (id == R.id.root_layout) {
                dismissSafely();
            }
        }
    };

    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                DualPlayer player = presenter.player;
                MediaPlayer firstPlayer = player.firstPlayer;
                // Seeks are dropped until both tracks exist and are prepared, but the time label
                // below updates regardless.
                if (firstPlayer != null && player.firstPrepared && player.secondPlayer != null && player.secondPrepared) {
                    // Each track moves only if the position lies inside it. Example: with tracks
                    // of 30000 and 50000 ms in "longest" mode, dragging to 40000 seeks only the
                    // second track and leaves the first where it stopped.
                    if (progress < firstPlayer.getDuration()) {
                        // A track in range that is not playing is started before the seek, so a
                        // drag restarts playback of every track it lands inside.
                        if (!player.firstPlayer.isPlaying()) {
                            player.firstPlayer.start();
                        }
                        player.firstPlayer.seekTo(progress);
                    }
                    if (progress < player.secondPlayer.getDuration()) {
                        if (!player.secondPlayer.isPlaying()) {
                            player.secondPlayer.start();
                        }
                        player.secondPlayer.seekTo(progress);
                    }
                }
                startTimeView.setText(DurationFormatter.format(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Releases both tracks on every dismissal path, including the backdrop tap.
        presenter.player.releaseBoth();
    }

    @Override
    public void show() {
        // Without a player (no item or an empty path) it does not show: the constructor's dismissal
        // came before show and could not close it.
        if (presenter.player == null) {
            return;
        }
        super.show();
        // Once shown, the window is stretched to fill the screen in both directions.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    public void dismissSafely() {
        // Calls dismiss only while showing and prints any exception it throws instead of passing
        // it on, so the constructor can call it before show.
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
