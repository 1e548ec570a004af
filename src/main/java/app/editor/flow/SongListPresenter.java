/*
 * Drives an audio picker fragment. listCallback switches between the loading, list and empty
 * layouts and fills the adapter, inserting placeholder slot rows. play and onItemReady preview one
 * song at a time through a SimplePlayer, and PresenterTaskCallback calls onItemReady when a
 * preview ends or fails.
 */
package app.editor.flow;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ads.admob.AdSlotRegistry;
import app.base.AudioPickerFragment;
import listener.AudioSourceListener;
import app.media2.SimplePlayer;
import app.model.AudioItem;
import app.item.PlaceholderItem;
import app.selector.AudioListAdapter;
import app.task.BackgroundTask;

public class SongListPresenter {

    public AudioSourceListener view;
    /**
     * The row being previewed, set by play. onItemReady resets that row but leaves this field
     * pointing at it.
     */
    public AudioItem currentItem;
    public int from;
    /**
     * Created by play, and released and set to null by onItemReady.
     */
    public SimplePlayer player;

    public SongListPresenter(AudioSourceListener view) {
        this.view = view;
    }

    public BackgroundTask.LoadCallback<List<AudioItem>> listCallback = new BackgroundTask.LoadCallback<List<AudioItem>>() {
        @Override
        public void onStarted() {
            // While loading, only the loading layout is visible.
            AudioPickerFragment fragment = (AudioPickerFragment) view;
            fragment.listView.setVisibility(View.GONE);
            fragment.loadingLayout.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
        }

        @Override
        public void onLoaded(List<AudioItem> data) {
            // slot rows go at the top and, for longer lists, at position 10
            List items = data;
            // add(0, ...) changes the loader's own list, so data must be mutable. Null data
            // becomes a new list holding only the top slot.
            if (items != null) {
                items.add(0, new PlaceholderItem(AdSlotRegistry.getInstance().launcherSlotE));
            } else {
                items = new ArrayList<>();
                items.add(new PlaceholderItem(AdSlotRegistry.getInstance().launcherSlotE));
            }
            // For example, 12 songs become 13 rows after the top slot, so the second slot goes at
            // index 10, after the ninth song. 9 songs give 10 rows and no second slot.
            if (items.size() > 10) {
                items.add(10, new PlaceholderItem(AdSlotRegistry.getInstance().launcherSlotD));
            }
            AudioPickerFragment fragment = (AudioPickerFragment) view;
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.GONE);
            AudioListAdapter adapter = fragment.adapter;
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed() {
            // After a failure, only the empty layout is visible.
            AudioPickerFragment fragment = (AudioPickerFragment) view;
            fragment.listView.setVisibility(View.GONE);
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        }
    };

    public void onItemReady(AudioItem item) {
        // A null item does nothing, so the player is not released either.
        if (item != null) {
            item.playState = 1;
            ((AudioPickerFragment) view).adapter.notifyDataSetChanged();
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }

    /**
     * Previews item: the row playing before is reset, then a SimplePlayer loads the file and
     * PresenterTaskCallback starts it once prepared and resets the row when it ends.
     */
    public void play(AudioItem item) {
        if (item == null) {
            return;
        }
        // Must run before currentItem is replaced, so the previous row goes back to 1 and its
        // player is released before a new one is created.
        onItemReady(currentItem);
        currentItem = item;
        // The row stays at 2 until onItemReady sets it back to 1.
        item.playState = 2;
        ((AudioPickerFragment) view).adapter.notifyDataSetChanged();
        player = new SimplePlayer();
        player.path = item.path;
        player.listener = new PresenterTaskCallback(this);
        player.start();
    }
}
