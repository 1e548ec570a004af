/*
 * Joins several audio files into one mp3 in list order. The "AUDIO_LIST" extra is copied into
 * MergeTaskController.items, and the adapter is given that same list object. So the adapter shows
 * a change made through either reference once it is notified. The RecyclerView shows the adapter
 * wrapped by RecyclerViewDragDropManager. MixQueueTask events add or remove entries, and save
 * builds one ffmpeg concat filter over every input. initPresenter relies on mergeAdapter, which
 * initViews creates.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.ads.admob.AdSlotRegistry;
import app.editor.flow.MergeTaskController;
import app.editor.flow.SaveController;
import app.editor.view.MergeView;
import app.model.AudioItem;
import app.selector.MergeListAdapter;
import audio.editor.audio.cutter.videotomp3.free.R;
import audio.editor.audio.cutter.videotomp3.free.ad.google.view.NativeAdViewListGallery;
import base.BaseEditorActivity;
import bus.EventBusHelper;
import mix.MixQueueTask;
import store.CreationStore;

/**
 * Joins the picked files ("AUDIO_LIST") in list order. Rows play, move (more dialog or drag
 * handle) and go; add re-opens the picker with 20003.
 */
public class MergeActivity extends BaseEditorActivity implements MergeView {
    /**
     * This is the drag-wrapped adapter set on the RecyclerView. mergeAdapter is the inner adapter
     * that holds the data.
     */
    public RecyclerView.Adapter adapter;
    public MergeListAdapter mergeAdapter;
    public MergeTaskController taskController;
    public View listLayout, emptyLayout, adContainer;
    public SaveController saveController;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_merge);
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.add_view).setOnClickListener(v -> SelectActivity.start(this, 20003));
        findViewById(R.id.save_view).setOnClickListener(v -> save());
        listLayout = findViewById(R.id.list_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        adContainer = findViewById(R.id.ad_container);
        NativeAdViewListGallery adView = findViewById(R.id.native_ad_view);
        adView.setCallback(new MergeActivityCallback(this));
        // The ad view is served from the merge slot of the shared registry and then told to show
        // it.
        adView.setNativeAdLoader(AdSlotRegistry.getInstance().mergeSlot);
        adView.notifyAdLoaded();
        mergeAdapter = new MergeListAdapter(this);
        // StopClickListener casts this listener to ItemActionHandler to reach the activity's
        // taskController, so the listener type must stay as it is.
        mergeAdapter.listener = new ItemActionHandler(this);
        mergeAdapter.callback = new ListStateHandler(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewDragDropManager dragManager = new RecyclerViewDragDropManager();
        // The wrapped adapter, not mergeAdapter, goes to setAdapter. attachRecyclerView runs after
        // that.
        adapter = dragManager.createWrappedAdapter(mergeAdapter);
        recyclerView.setAdapter(adapter);
        dragManager.attachRecyclerView(recyclerView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initPresenter() {
        taskController = new MergeTaskController(this);
        List<AudioItem> picks = (List<AudioItem>) getIntent().getSerializableExtra("AUDIO_LIST");
        // The picks are copied, so later edits leave the intent's list alone. A missing extra
        // starts an empty list.
        taskController.items = picks == null ? new ArrayList<>() : new ArrayList<>(picks);
        // The adapter shares this list object instead of copying it, so every later edit to
        // taskController.items is also seen by the adapter.
        mergeAdapter.items = taskController.items;
        mergeAdapter.notifyDataSetChanged();
        mergeAdapter.updateEmptyView();
        EventBusHelper.register(this);
    }

    /** A pick made with 20003 is the last one in the store; one taken out of the panel goes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAudioEvent(MixQueueTask event) {
        // A pick made with 20003 is appended at the end of the store's selectedAudios, so the
        // newest pick is its last element.
        List<AudioItem> picks = CreationStore.getInstance().selectedAudios;
        if (event.added && !picks.isEmpty()) {
            taskController.items.add(picks.get(picks.size() - 1));
            mergeAdapter.notifyDataSetChanged();
            mergeAdapter.updateEmptyView();
        } else if (!event.added && taskController.items.remove(event.item)) {
            mergeAdapter.notifyDataSetChanged();
            mergeAdapter.updateEmptyView();
        }
    }

    public void save() {
        List<AudioItem> items = taskController.items;
        // With fewer than two files there is nothing to join, and save does nothing.
        if (items.size() < 2) {
            return;
        }
        // This is the same call the stop button makes, applied to the current item before the
        // merge starts.
        taskController.onItemReady(taskController.currentItem);
        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        int duration = 0;
        for (int i = 0; i < items.size(); i++) {
            args.add("-i");
            args.add(items.get(i).path);
            // For three files the filter becomes "[0:a][1:a][2:a]concat=n=3:v=0:a=1[out]", so
            // input indexes match list order.
            filter.append('[').append(i).append(":a]");
            // The total length is summed in milliseconds: 60000 plus 90000 gives 150000, which
            // becomes 150.0 s below.
            duration += items.get(i).duration;
        }
        filter.append("concat=n=").append(items.size()).append(":v=0:a=1[out]");
        saveController = new SaveController(this, 10003);
        saveController.durationSeconds = duration / 1000f;
        // The output is named after the first file's title.
        saveController.save(items.get(0).title, ".mp3", out -> {
            // The prebuilt inputs are copied into a new list, so args itself is never changed by
            // building a command.
            List<String> command = new ArrayList<>(args);
            command.addAll(List.of("-filter_complex", filter.toString(), "-map", "[out]", "-c:a", "libmp3lame", out));
            return command.toArray(new String[0]);
        });
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        // The current item gets the same stop-button call when the screen goes away.
        taskController.onItemReady(taskController.currentItem);
        super.onDestroy();
    }

    public static class ListStateHandler implements MergeListAdapter.MergeCallback {
        public final MergeActivity activity;

        public ListStateHandler(MergeActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * This keeps the activity reference that StopClickListener follows to reach taskController.
     */
    public static class ItemActionHandler implements MergeListAdapter.ItemActionListener {
        public final MergeActivity activity;

        public ItemActionHandler(MergeActivity activity) {
            this.activity = activity;
        }
    }

    public static class MergeActivityCallback implements NativeAdViewListGallery.Callback {
        public final MergeActivity mergeActivity;

        public MergeActivityCallback(MergeActivity mergeActivity) {
            this.mergeActivity = mergeActivity;
        }
    }
}
