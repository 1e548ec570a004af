/*
 * Previews a whole video item in a full-screen dialog with its cover, title, size, duration, a
 * caller-supplied label and a seek bar. The constructor builds a PlayPauseController, fills the
 * views from its item and creates a TrackPlayer that the controller keeps and listens to. With no
 * item or an empty path no player exists, and show returns without displaying. Button and
 * background taps go through small listener classes to the controller's onButtonClick, and the
 * seek bar drives the player's MediaPlayer directly. Dismissing the dialog releases the player.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.editor.flow.PlayPauseController;
import app.view.PlayerScreen;
import app.model.VideoItem;
import app.media2.TrackPlayer;
import app.format.time.DurationFormatter;
import app.selector.CoverImageLoader;
import app.image.GlideRequests;
import util.CommonUtils;

public class VideoPlayDialog extends Dialog implements PlayerScreen, DialogInterface.OnDismissListener {

  public ImageView coverView;
  public TextView titleView;
  public TextView descriptionView;
  public ImageView playPauseView;
  public SeekBar seekBar;
  public TextView startTimeView;
  public TextView endTimeView;
  public PlayPauseController presenter;

  public VideoPlayDialog(Context context, VideoItem item, String label) {
    super(context, R.style.CommonDialogStyle);

    presenter = new PlayPauseController(this, item, label);

    setContentView(R.layout.video_play_dialog);

    ((RelativeLayout) findViewById(R.id.root_layout)).setOnClickListener(new RootClickListener(this));
    coverView = (ImageView) findViewById(R.id.cover_view);
    titleView = (TextView) findViewById(R.id.title_view);
    descriptionView = (TextView) findViewById(R.id.description_view);
    playPauseView = (ImageView) findViewById(R.id.play_pause_view);
    // Both listeners pass only the view id to presenter.onButtonClick, so what each tap does is
    // decided there.
    playPauseView.setOnClickListener(new PlayPauseClickListener(this));

    seekBar = (SeekBar) findViewById(R.id.play_seek_bar);
    seekBar.setOnSeekBarChangeListener(seekListener);

    startTimeView = (TextView) findViewById(R.id.start_time_view);
    endTimeView = (TextView) findViewById(R.id.end_time_view);

    setOnDismissListener(this);

    VideoItem videoItem = presenter.item;
    if (videoItem != null) {
      String path = videoItem.path;
      if (!TextUtils.isEmpty(path)) {
        CoverImageLoader.withPlaceholder(R.drawable.select_audio_cover_default,
            GlideRequests.with(MusicEditorApplication.getInstance()).load(presenter.item.path)).into(coverView);
        titleView.setText(presenter.item.title);
        String size = CommonUtils.formatSize(presenter.item.size);
        String duration = DurationFormatter.format(presenter.item.duration);
        // Reads as size, duration and label, each separated by three spaces.
        descriptionView.setText(String.format("%s   %s   %s", size, duration, presenter.label));
        // The bar spans the full item duration with no offset, so a progress value is used
        // unchanged as the playback position.
        seekBar.setMax(presenter.item.duration);
        seekBar.setProgress(0);
        startTimeView.setText(DurationFormatter.format(0));
        endTimeView.setText(duration);
        TrackPlayer player = new TrackPlayer();
        presenter.player = player;
        // Listener and path are assigned before prepare, so preparation reports to the
        // controller's listener for this path.
        player.listener = presenter.playerListener;
        player.path = path;
        player.prepare();
        return;
      }
    }
    dismissSafely();
  }

  public void dismissSafely() {
    if (isShowing()) {
      try {
        dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    // Only a shown dialog gets dismissed, and show requires a player, so player is non-null here.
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
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    getWindow().setAttributes(lp);
  }

  public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser) {
        TrackPlayer player = presenter.player;
        // The start label below updates even when the seek is skipped, so it can move ahead of
        // playback while the player is not ready. Progress goes to seekTo unchanged: dragging to
        // 12000 seeks to 12000.
        MediaPlayer mediaPlayer = player.player;
        // only seek once the player is ready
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

}
