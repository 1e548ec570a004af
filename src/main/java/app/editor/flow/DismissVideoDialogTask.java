/*
 * Closes the video play dialog reached through the listener's controller; that view must be a
 * VideoPlayDialog or the cast fails.
 */
package app.editor.flow;

import app.dialog.VideoPlayDialog;

public class DismissVideoDialogTask implements Runnable {
    public final PlayPauseController.PlayerEventListener owner;

    public DismissVideoDialogTask(PlayPauseController.PlayerEventListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        ((VideoPlayDialog) this.owner.controller.view).dismissSafely();
    }
}
