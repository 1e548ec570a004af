/*
 * Plays a clip of an audio item, from start to end, in a full-screen dialog with its cover, title,
 * a play/pause button and a seek bar. The constructor builds an AudioPlayPresenter, fills the
 * views from its item and creates a ProgressPlayer that the presenter keeps and listens to.
 * Without a usable item no player is made, and show then refuses to display the dialog. The button
 * and the seek bar act on that shared player, and dismissing the dialog releases it. Tapping the
 * background also dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.editor.flow.AudioPlayPresenter;
import app.view.AudioPlayView;
import app.model.AudioItem;
import app.media2.ProgressPlayer;
import app.format.time.DurationFormatter;
import app.selector.CoverImageLoader;
import app.image.GlideRequests;

public class AudioPlayDialog3 extends Dialog implements AudioPlayView, DialogInterface.OnDismissListener {

  public ImageView coverView;
  public TextView titleView;
  public TextView descriptionView;
  public ImageView playPauseView;
  public SeekBar seekBar;
  public TextView startTimeView;
  public TextView endTimeView;
  public AudioPlayPresenter presenter;

  public AudioPlayDialog3(Context context, AudioItem item, int start, int end) {
    super(context, R.style.CommonDialogStyle);

    // Built before setContentView. The rest of the constructor reads the item back through the
    // presenter.
    presenter = new AudioPlayPresenter(this, item, start, end);

    setContentView(R.layout.audio_play_dialog);

    ((RelativeLayout) findViewById(R.id.root_layout)).setOnClickListener(controlClickListener);

    coverView = (ImageView) findViewById(R.id.cover_view);
    titleView = (TextView) findViewById(R.id.title_view);
    descriptionView = (TextView) findViewById(R.id.description_view);

    playPauseView = (ImageView) findViewById(R.id.play_pause_view);
    playPauseView.setOnClickListener(controlClickListener);

    seekBar = (SeekBar) findViewById(R.id.play_seek_bar);
    seekBar.setOnSeekBarChangeListener(seekListener);

    startTimeView = (TextView) findViewById(R.id.start_time_view);
    endTimeView = (TextView) findViewById(R.id.end_time_view);

    setOnDismissListener(this);

    // Both a non-null item and a non-empty path are needed; if either is missing, control falls
    // through to dismissSafely and presenter.player stays null.
    AudioItem audioItem = presenter.item;
    if (audioItem != null) {
      String path = audioItem.path;
      if (!TextUtils.isEmpty(path)) {
        CoverImageLoader.withPlaceholder(R.drawable.select_audio_cover_default,
            GlideRequests.with(MusicEditorApplication.getInstance()).load(presenter.item.path)).into(coverView);
        titleView.setText(presenter.item.title);
        // The shown duration is the clip length, not the whole file: start 5000 and end 20000 give
        // end - start = 15000, which also becomes the seek bar maximum and the end label.
        String duration = DurationFormatter.format(presenter.end - presenter.start);
        descriptionView.setText(String.format("%s   %s", duration, presenter.item.info));
        seekBar.setMax(presenter.end - presenter.start);
        seekBar.setProgress(0);
        startTimeView.setText(DurationFormatter.format(0));
        endTimeView.setText(duration);
        // Callback and path are set before start so the player has both when it begins, and the
        // presenter's listener receives its events.
        ProgressPlayer player = new ProgressPlayer();
        presenter.player = player;
        player.callback = presenter.playerListener;
        player.path = path;
        player.start();
        return;
      }
    }
    dismissSafely();
  }


  /**
   * Dismisses only while showing and prints any exception from dismiss instead of throwing, so the
   * constructor and the background click can both call it.
   */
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

  public View.OnClickListener controlClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      int id = view.getId();
      // The tap is ignored until the player reports prepared; after that it toggles pause and
      // resume and swaps the icon to the action the next tap will perform.
      if (id == R.id.play_pause_view) {
        ProgressPlayer player = presenter.player;
        if (player.prepared) {
          if (player.isPlaying()) {
            presenter.player.pause();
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
      // Only user drags seek; programmatic progress changes are ignored. Example: start 5000 and
      // progress 3000 seek to 8000, while the start label shows 3000 formatted, the position
      // within the clip.
      if (fromUser) {
        // progress is relative to the start of the clip
        presenter.player.seek(presenter.start + progress);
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
