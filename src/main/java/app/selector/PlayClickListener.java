/*
 * Starts in-app playback of one merge row. The previously current item is first passed to the
 * controller's onItemReady. The new item is then marked state 2 and the list is rebound. Finally
 * the controller's player is replaced with a fresh SimplePlayer that loads the item's path and
 * reports through an ActivityTaskCallback.
 */
package app.selector;

import android.view.View;

import app.editor.flow.ActivityTaskCallback;
import app.editor.flow.MergeTaskController;
import app.media2.SimplePlayer;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MergeActivity;

public class PlayClickListener implements View.OnClickListener {
    public final MergeListAdapter adapter;
    public final AudioItem item;

    public PlayClickListener(MergeListAdapter adapter, AudioItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click is ignored, because the controller is reached through it.
        if (adapter.listener != null) {
            MergeTaskController controller =
                    ((MergeActivity.ItemActionHandler) adapter.listener).activity.taskController;
            if (item != null) {
                AudioItem playingItem = controller.currentItem;
                if (playingItem != null) {
                    controller.onItemReady(playingItem);
                }
                controller.currentItem = item;
                item.state = 2;
                ((MergeActivity) controller.activity).mergeAdapter.notifyDataSetChanged();
                // The old player is released before a new one is created, so the controller holds
                // one player at a time.
                SimplePlayer oldPlayer = controller.player;
                if (oldPlayer != null) {
                    oldPlayer.release();
                    controller.player = null;
                }
                SimplePlayer player = new SimplePlayer();
                controller.player = player;
                player.path = item.path;
                player.listener = new ActivityTaskCallback(controller);
                player.load();
            }
        }
    }
}
