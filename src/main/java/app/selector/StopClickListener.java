/*
 * Stops a merge row's playback by passing its item to the merge task controller's onItemReady.
 * This happens only when the adapter's listener is set, and the listener must be a
 * MergeActivity.ItemActionHandler.
 */
package app.selector;

import android.view.View;

import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MergeActivity;

public class StopClickListener implements View.OnClickListener {
    public final MergeListAdapter adapter;
    public final AudioItem item;

    public StopClickListener(MergeListAdapter adapter, AudioItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            ((MergeActivity.ItemActionHandler) adapter.listener).activity.taskController.onItemReady(item);
        }
    }
}
