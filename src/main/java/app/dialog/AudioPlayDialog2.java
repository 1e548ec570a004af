/*
 * Full-screen dialog that previews one audio item. It shows the cover, the title and a size,
 * duration and format line, then starts a ProgressPlayer on the item's path and lets the user
 * pause, resume and seek. The constructor creates an AudioPresenter around the item and range and
 * wires the views. It then hands the player to the presenter, with the presenter's playerOption as
 * callback, so playback events reach the presenter while the dialog's own listeners drive the
 * player directly. When the item or its path is missing no player is made, and dismissing the
 * dialog releases the player.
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
import app.editor.flow.AudioPresenter;
import app.selector.CoverImageLoader;
import util.CommonUtils;
import view.AudioView;

public class AudioPlayDialog2 extends Dialog implements AudioView, DialogInterface.OnDismissListener {
    public AudioPresenter presenter;
    public ImageView coverView;
    public TextView titleView;
    public TextView descriptionView;
    public ImageView playPauseView;
    public SeekBar seekBar;
    public TextView startTimeView;
    public TextView endTimeView;

    public AudioPlayDialog2(Context context, AudioItem audio, int startPosition, int endPosition) {
        super(context, R.style.CommonDialogStyle);
        // The presenter must exist before the views are bound, since the setup below and every
        // listener read presenter.audio and presenter.player.
        presenter = new AudioPresenter(this, audio, startPosition, endPosition);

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
        // Registered here so that every dismissal, including a tap on the backdrop, reaches
        // onDismiss and releases the player.
        setOnDismissListener(this);

        AudioItem item = presenter.audio;
        if (item != null) {
            String path = item.path;
            if (!TextUtils.isEmpty(path)) {
                CoverImageLoader.withPlaceholder(R.drawable.select_audio_cover_default,
                        ImageLoader.with(MusicEditorApplication.getInstance()).load(presenter.audio.path)).into(coverView);
                titleView.setText(presenter.audio.title);
                String size = CommonUtils.formatSize(presenter.audio.size);
                String duration = DurationFormatter.format(presenter.audio.duration);
                descriptionView.setText(
                        String.format("%s   %s   %s", size, duration, presenter.audio.format));
                // The bar spans the whole duration, and its progress is passed straight to
                // MediaPlayer.seekTo, which takes milliseconds, so the duration is used in
                // milliseconds too.
                seekBar.setMax(presenter.audio.duration);
                seekBar.setProgress(0);
                startTimeView.setText(DurationFormatter.format(0));
                endTimeView.setText(duration);
                ProgressPlayer player = new ProgressPlayer();
                presenter.player = player;
                player.callback = presenter.playerOption;
                player.path = path;
                // The player is stored on the presenter and given its callback and path before
                // start, so it is fully configured when it starts.
                player.start();
                return;
            }
        }
        // Reached only with no item or an empty path; the dialog is not showing yet, so this has
        // no effect and the null player keeps show() from displaying it.
        dismissSafely();
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The dialog can only be shown once a player exists, so presenter.player is set here;
            // taps before the player is prepared are ignored and the icon does not change.
            if (id == R.id.play_pause_view) {
                ProgressPlayer player = presenter.player;
                if (player.prepared) {
                    if (player.isPlaying()) {
                        presenter.player.pause();
                        // The icon shows the action the next tap will take: play after pausing,
                        // pause after resuming.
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
            // Only user drags seek the player; setProgress calls made in code arrive with fromUser
            // false and are ignored here.
            if (fromUser) {
                ProgressPlayer player = presenter.player;
                MediaPlayer mediaPlayer = player.mediaPlayer;
                // Before preparation the seek is skipped, but the time label below still follows
                // the thumb.
                if (mediaPlayer != null && player.prepared) {
                    mediaPlayer.seekTo(progress);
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
        // Runs on every dismissal path and relies on a player existing, which holds because the
        // dialog only shows with one.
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
        // it on, so it can be called from the constructor before show and from the backdrop tap.
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
