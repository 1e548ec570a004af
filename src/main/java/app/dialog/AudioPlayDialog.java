/*
 * Shows a full-screen player for one audio item: cover, title, a description line, a seek bar with
 * start and end times, and a play/pause button. The constructor fills these views and builds a
 * ProgressPlayer only when the item exists and has a non-empty path. show() uses the presence of
 * that player to decide whether to appear. While open, the two listeners drive the player through
 * presenter. Any dismissal releases the player in onDismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.editor.flow.PlaybackPresenter;
import app.format.time.DurationFormatter;
import app.media2.ProgressPlayer;
import app.model.AudioItem;
import app.selector.CoverImageLoader;
import app.view.AudioPlayView2;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import util.CommonUtils;

/**
 * Full-screen player for one audio item with play/pause, a seek bar and time labels. It does not
 * show when there is no item or its path is empty.
 */
public class AudioPlayDialog extends Dialog implements AudioPlayView2, DialogInterface.OnDismissListener {

    /**
     * Looked up once in the constructor. The text and cover are filled only for an item with a
     * non-empty path.
     */
    public ImageView coverView;
    public TextView  titleView;
    public TextView  descriptionView;
    public ImageView playPauseView;

    public SeekBar  seekBar;
    public TextView startTimeView;
    public TextView endTimeView;

    /**
     * Handles two ids: the play/pause button toggles playback and swaps its icon, and a tap on the
     * root layout closes the dialog.
     */
    public View.OnClickListener playerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.play_pause_view) {
                ProgressPlayer player = presenter.player;
                // Taps arrive before the player reports prepared are ignored, so the icon only
                // changes once playback can actually start or stop.
                if (player.prepared) {
                    if (player.isPlaying()) {
                        presenter.player.pause();
                        playPauseView.setImageResource(R.drawable.play_play);
                    } else {
                        presenter.player.start();
                        playPauseView.setImageResource(R.drawable.play_pause);
                    }
                }
            } else if (id == R.id.root_layout) {
                dismissIfShowing();
            }
        }
    };
    /**
     * Only user drags act. Programmatic setProgress calls fall through without seeking or touching
     * the label.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                ProgressPlayer player = presenter.player;
                MediaPlayer mediaPlayer = player.mediaPlayer;
                if (mediaPlayer != null && player.prepared) {
                    // The progress is passed to seekTo, which takes milliseconds, so the bar's
                    // range (set to the item's duration) is read as milliseconds.
                    mediaPlayer.seekTo(progress);
                }
                // The start label follows the thumb even when the player is not prepared and no
                // seek takes place.
                startTimeView.setText(DurationFormatter.formatDuration(progress));
            }
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
    };

    /**
     * Holds the item, path, speed and, once built, the player. Both listeners read the player
     * through it at event time.
     */
    public PlaybackPresenter presenter;


    public AudioPlayDialog(Context context, AudioItem model, String path, float speed) {
        super(context, R.style.CommonDialogStyle);

        // Created before any view lookup. The listeners reach the player through presenter.
        presenter = new PlaybackPresenter(this, model, path, speed);

        setContentView(R.layout.audio_play_dialog);

        RelativeLayout rootLayout = findViewById(R.id.root_layout);
        rootLayout.setOnClickListener(playerClickListener);

        coverView = findViewById(R.id.cover_view);
        titleView = findViewById(R.id.title_view);
        descriptionView = findViewById(R.id.description_view);

        playPauseView = findViewById(R.id.play_pause_view);
        playPauseView.setOnClickListener(playerClickListener);

        seekBar = findViewById(R.id.play_seek_bar);
        seekBar.setOnSeekBarChangeListener(seekBarListener);

        startTimeView = findViewById(R.id.start_time_view);
        endTimeView = findViewById(R.id.end_time_view);

        setOnDismissListener(this);

        // The whole setup runs only for an item with a non-empty path. In every other case control
        // falls through to the dismissal at the end.
        AudioItem audio = presenter.audio;
        if (audio != null) {
            String audioPath = audio.path;
            if (!TextUtils.isEmpty(audioPath)) {
                // Cover, player and the null/empty check all use the item's own path, while the
                // description shows presenter.filePath.
                CoverImageLoader.load(R.drawable.select_audio_cover_default,
                        Glide.with(MusicEditorApplication.getAppContext())
                                .load(presenter.audio.path))
                        .into(coverView);

                titleView.setText(presenter.audio.title);

                String size = CommonUtils.formatSize(presenter.audio.size);
                String duration = DurationFormatter.formatDuration(presenter.audio.duration);
                // The description is size, duration and file path, separated by three spaces.
                String description = String.format("%s   %s   %s", size, duration, presenter.filePath);
                descriptionView.setText(description);

                // The bar starts at 0 with a maximum of the item's duration, so the end label and
                // the bar's range describe the same length.
                seekBar.setMax(presenter.audio.duration);
                seekBar.setProgress(0);

                startTimeView.setText(DurationFormatter.formatDuration(0));
                endTimeView.setText(duration);

                // presenter.player stays null unless this point is reached, and show() relies on
                // that to refuse to open.
                ProgressPlayer player = new ProgressPlayer();
                presenter.player = player;
                // Callback and path are set before prepare(), so preparation uses this item and
                // any callback it raises reaches the presenter.
                player.callback = presenter.playerListener;
                player.path = audioPath;
                player.prepare();

                // Float.MIN_VALUE marks "no playback speed given"
                float playbackSpeed = presenter.speed;
                if (playbackSpeed != Float.MIN_VALUE) {
                    // PlaybackParams exists only from API 23, so on older devices the speed is
                    // ignored and playback runs at normal rate.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        MediaPlayer mediaPlayer = presenter.player.mediaPlayer;
                        // If preparation left no MediaPlayer, the speed is skipped without an
                        // error.
                        if (mediaPlayer != null) {
                            try {
                                mediaPlayer.setPlaybackParams(new android.media.PlaybackParams().setSpeed(playbackSpeed));
                                // Each of these returns, like the ones below, skips the dismissal
                                // that follows, which is meant only for an unusable item.
                                return;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
        }
        // Reached only with no item or an empty path. The dialog is not showing yet, so this has
        // no effect, and show() does the refusing.
        dismissIfShowing();
    }

    /**
     * An exception from dismiss is logged rather than thrown to the caller.
     */
    public void dismissIfShowing() {
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal of a shown dialog. Showing requires a player, so
        // presenter.player is set here.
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

        // The window is stretched to fill the screen in both directions each time it is shown.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

}
