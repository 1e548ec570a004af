/*
 * Forwards SinglePlayer completion and error events to VideoListPresenter.onItemFinished for the
 * presenter's current item, which resets that row and releases the player.
 */
package app.editor.flow;

import app.base.VideoPickerFragment;
import app.media2.SinglePlayer;

public class PlaybackCompletionCallback implements SinglePlayer.Listener {

    public final VideoListPresenter controller;

    public PlaybackCompletionCallback(VideoListPresenter controller) {
        this.controller = controller;
    }

    public void onPlaybackComplete(int res) {
        // Runs only while getActivity() is not finishing. The result code is ignored.
        if (!((VideoPickerFragment) controller.view).getActivity().isFinishing()) {
            controller.onItemFinished(controller.currentItem);
        }
    }

    /**
     * Errors take the same path as completion, so a failed preview still resets its row.
     */
    public void onError(int res) {
        onPlaybackComplete(res);
    }
}
