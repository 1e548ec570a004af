/*
 * Relays SimplePlayer events to a MergeTaskController. Playback starts as soon as preparation
 * ends. Completion and errors both hand controller.currentItem to onItemReady, unless the merge
 * screen is finishing.
 */
package app.editor.flow;

import app.media2.SimplePlayer;

public class ActivityTaskCallback implements SimplePlayer.Callback {
    public final MergeTaskController controller;

    public ActivityTaskCallback(MergeTaskController controller) {
        this.controller = controller;
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onPrepared() {
        controller.player.start();
    }

    @Override
    public void onCompleted() {
        if (!controller.activity.isFinishing()) {
            controller.onItemReady(controller.currentItem);
        }
    }

    @Override
    public void onError(int error) {
        if (!controller.activity.isFinishing()) {
            controller.onItemReady(controller.currentItem);
        }
    }
}
