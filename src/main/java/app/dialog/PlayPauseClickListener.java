/*
 * Forwards a play/pause tap on the video dialog to its presenter's onButtonClick with the tapped
 * view's id, leaving the action to the presenter.
 */
package app.dialog;

import android.view.View;

public class PlayPauseClickListener implements View.OnClickListener {
  public final VideoPlayDialog dialog;

  public PlayPauseClickListener(VideoPlayDialog videoPlayDialog) {
    this.dialog = videoPlayDialog;
  }

  @Override
  public void onClick(View view) {
    dialog.presenter.onButtonClick(view.getId());
  }
}
