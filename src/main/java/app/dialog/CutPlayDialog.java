/*
 * Full-screen dialog that plays an audio item as it will sound once a segment, given by a start
 * and end position, is cut out. A PlaybackProgressController holds the item, the cut range and the
 * ProgressPlayer, and it receives player events through its playerListener, while the dialog's own
 * listeners pause, resume and seek. The seek bar and labels measure the shortened timeline, so a
 * bar position past the cut start is shifted by the removed length before it reaches the player.
 * Without an item or path no player is made and show() does nothing; dismissing releases the
 * player.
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

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.format.time.DurationFormatter;
import image.ImageLoader;
import app.model.AudioItem;
import app.media2.ProgressPlayer;
import app.editor.flow.PlaybackProgressController;
import app.selector.CoverImageLoader;
import view.TrimView;

public class CutPlayDialog extends Dialog implements TrimView, DialogInterface.OnDismissListener {
    public PlaybackProgressController presenter;
    public ImageView coverView;
    public TextView titleView;
    public TextView descriptionView;
    public ImageView playPauseView;
    public SeekBar seekBar;
    public TextView startTimeView;
    public TextView endTimeView;

    public CutPlayDialog(Context context, AudioItem audio, int startPosition, int endPosition) {
        super(context, R.style.CommonDialogStyle);
        // startPosition and endPosition are kept on the controller and read back below to size the
        // timeline and to map seeks.
        presenter = new PlaybackProgressController(this, audio, startPosition, endPosition);

        setContentView(R.layout.audio_play_dialog);
        RelativeLayout rootLayout = findViewById(R.id.root_layout);
        rootLayout.setOnClickListener(clickListener);
        coverView = findViewById(R.id.cover_view);
        titleView = findViewById(R.id.title_view);
        descriptionView = findViewById(R.id.description_view);
        playPauseView = findViewById(R.id.play_pause_view);
        playPauseView.setOnClickListener(clickListener);
        seekBar = findViewById(R.id.play_seek_bar);
        seekBar.setOnSeekBarChangeListener(seekListener);
        startTimeView = findViewById(R.id.start_time_view);
        endTimeView = findViewById(R.id.end_time_view);
        setOnDismissListener(this);

        AudioItem item = presenter.audio;
        if (item != null) {
            String path = item.path;
            if (!TextUtils.isEmpty(path)) {
                CoverImageLoader.withPlaceholder(R.drawable.select_audio_cover_default,
                        ImageLoader.with(MusicEditorApplication.getInstance()).load(presenter.audio.path)).into(coverView);
                titleView.setText(presenter.audio.title);
                // length of the audio without the cut segment
                String duration = DurationFormatter.format(presenter.audio.duration - presenter.endPosition + presenter.startPosition);
                descriptionView.setText(
                        String.format("%s   %s", duration, presenter.audio.format));
                // Example: a 60000 ms track with a cut from 10000 to 25000 gives a bar maximum of
                // 60000 - 25000 + 10000 = 45000; the item's full duration is not shown anywhere in
                // this dialog.
                seekBar.setMax(presenter.audio.duration - presenter.endPosition + presenter.startPosition);
                seekBar.setProgress(0);
                startTimeView.setText(DurationFormatter.format(0));
                endTimeView.setText(duration);
                ProgressPlayer player = new ProgressPlayer();
                presenter.player = player;
                player.callback = presenter.playerListener;
                player.path = path;
                // The player is given the original file path, so positions on the shortened bar
                // and positions in the file differ, which is why seeks are mapped in the seek
                // listener.
                player.start();
                return;
            }
        }
        // Only reached without an item or path; the dialog is not showing yet, so nothing is
        // dismissed, and show() later refuses because the player is null.
        dismissSafely();
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.play_pause_view) {
                ProgressPlayer player = presenter.player;
                // Taps before the player is prepared are ignored; the player field is always set
                // once the dialog can be shown.
                if (player.prepared) {
                    if (player.isPlaying()) {
                        presenter.player.pause();
                        // The icon shows what the next tap will do.
                        playPauseView.setImageResource(R.drawable.play_play);
                    } else {
                        presenter.player.resume();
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
                // The controller's seeking flag is cleared on every user move before the new
                // position is applied.
                presenter.seeking = false;
                int cutStart = presenter.startPosition;
                // Example with a cut from 10000 to 25000: bar position 15000 is past the cut start
                // and becomes player.seek(15000 - 10000 + 25000) = 30000 in the file, while 8000
                // is before the cut and seeks to 8000 unchanged. A position exactly at the cut
                // start takes the else branch.
                if (progress > cutStart) {
                    // positions after the cut start map past the removed segment
                    presenter.player.seek(progress - cutStart + presenter.endPosition);
                } else {
                    ProgressPlayer player = presenter.player;
                    MediaPlayer mediaPlayer = player.mediaPlayer;
                    // This branch seeks the MediaPlayer directly and only once it is prepared; the
                    // mapped branch goes through ProgressPlayer.seek instead.
                    if (mediaPlayer != null && player.prepared) {
                        mediaPlayer.seekTo(progress);
                    }
                }
                // The label shows the bar position on the shortened timeline, not the position in
                // the file.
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
        // Every dismissal path, including the backdrop tap, ends here.
        presenter.player.release();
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
