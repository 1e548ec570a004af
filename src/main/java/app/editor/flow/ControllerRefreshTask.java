package app.editor.flow;

import app.dialog.VideoPlayDialog;

public class ControllerRefreshTask implements Runnable {
    public final PlayPauseController.PlayerErrorListener owner;

    public ControllerRefreshTask(PlayPauseController.PlayerErrorListener playerErrorListener) {
        this.owner = playerErrorListener;
    }

    @Override
    public void run() {
        ((VideoPlayDialog) this.owner.controller.view).dismissSafely();
    }
}
