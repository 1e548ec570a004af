/*
 * Stops a video row's playback by passing its item to the fragment presenter's onItemFinished.
 * This happens only when the adapter's listener is set, and the listener must be a
 * VideoPickerFragment.VideoActionHandler.
 */
package app.selector;

import android.view.View;

import app.model.VideoItem;
import app.base.VideoPickerFragment.VideoActionHandler;

public class StopVideoListener implements View.OnClickListener {
    public final VideoListAdapter.VideoViewHolder holder;
    public final VideoItem item;

    public StopVideoListener(VideoListAdapter.VideoViewHolder holder, VideoItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            ((VideoActionHandler) holder.adapter.listener).fragment.presenter.onItemFinished(item);
        }
    }
}
