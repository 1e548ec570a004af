/*
 * Drives a video picker fragment. The constructor wires a ListLoader to a callback that switches
 * between the loading, list and empty layouts and fills the adapter, inserting native ad rows.
 * onItemFinished and releasePlayer end the preview of the current item and free its SinglePlayer.
 */
package app.editor.flow;

import android.view.View;

import app.ads.admob.AdSlotRegistry;
import app.base.VideoPickerFragment;
import listener.VideoSourceListener;
import app.editor.widget.ListLoader;
import app.media2.SinglePlayer;
import app.ads.item.NativeAdItem;
import app.model.VideoItem;
import app.selector.VideoListAdapter;
import app.task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

public class VideoListPresenter {

    public VideoSourceListener view;
    public VideoItem currentItem;
    public ListLoader loader;
    public SinglePlayer player;
    public int from;

    public VideoListPresenter(VideoSourceListener view) {
        // The callback reads VideoListPresenter.this.view only when it is invoked. It is attached
        // to the loader after view is assigned, so any call through the loader sees the view.
        BackgroundTask.LoadCallback<List<VideoItem>> listCallback = new BackgroundTask.LoadCallback<List<VideoItem>>() {
            @Override
            public void onStarted() {
                VideoPickerFragment fragment = (VideoPickerFragment) VideoListPresenter.this.view;
                fragment.listView.setVisibility(View.GONE);
                fragment.loadingLayout.setVisibility(View.VISIBLE);
                fragment.emptyLayout.setVisibility(View.GONE);
            }

            @Override
            public void onLoaded(List<VideoItem> data) {
                // slot rows go at the top and, for longer lists, at position 10
                List items = data;
                // Mutates the loaded list in place, so it must be mutable. Null data yields a new
                // list holding only the top ad row.
                if (items != null) {
                    items.add(0, new NativeAdItem(AdSlotRegistry.getInstance().launcherSlotG));
                } else {
                    items = new ArrayList<>();
                    items.add(new NativeAdItem(AdSlotRegistry.getInstance().launcherSlotG));
                }
                // For example, 11 videos become 12 rows after the top ad, so the second ad lands
                // at index 10, after the ninth video. 9 videos give 10 rows and no second ad.
                if (items.size() > 10) {
                    items.add(10, new NativeAdItem(AdSlotRegistry.getInstance().launcherSlotF));
                }
                VideoPickerFragment fragment = (VideoPickerFragment) VideoListPresenter.this.view;
                fragment.listView.setVisibility(View.VISIBLE);
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.GONE);
                VideoListAdapter adapter = fragment.adapter;
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed() {
                VideoPickerFragment fragment = (VideoPickerFragment) VideoListPresenter.this.view;
                fragment.listView.setVisibility(View.GONE);
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        };
        this.view = view;
        loader = new ListLoader();
        loader.callback = listCallback;
    }

    public void onItemFinished(VideoItem item) {
        if (item != null) {
            // Resets the row to state 1. A null item skips both the refresh and the release.
            item.state = 1;
            ((VideoPickerFragment) view).adapter.notifyDataSetChanged();
            releasePlayer();
        }
    }

    public final void releasePlayer() {
        SinglePlayer player = this.player;
        if (player != null) {
            // Clears prepared and drops both references. Calling it again does nothing because
            // player is already null.
            player.prepared = false;
            if (player.mediaPlayer != null) {
                player.mediaPlayer.release();
                player.mediaPlayer = null;
            }
            this.player = null;
        }
    }
}
