/*
 * Base of every my-creations tab: subclasses name a tool id and output folder, and this class
 * lists that folder through TrackListPresenter into a TrackAdapter. Bus events change the list: a
 * single delete removes one row in memory, a delete-all rescans the folder. Both are filtered by
 * tool id, because every tab receives every event.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ads.admob.AdSlot;
import app.editor.flow.TrackListPresenter;
import app.screen.TrackListView;
import app.selector.TrackAdapter;
import app.task.DeleteAudioTask;
import app.task.DeleteTagTask;
import audio.editor.audio.cutter.videotomp3.free.R;
import bus.EventBusHelper;
import ui.BaseFragment;

/**
 * A my-creations tab: lists the audio files in one tool's output folder (TrackListPresenter),
 * newest first, below a placeholder row.
 */
public abstract class CreationOption extends BaseFragment implements TrackListView {
    public ListView listView;
    public View errorView;
    public View loadingView;
    public TrackAdapter adapter;
    /**
     * Replaced on each reload, so it always belongs to the latest listing.
     */
    public TrackListPresenter presenter;

    /** Ad slot of this tab's placeholder row. */
    public abstract AdSlot getToolSettings();

    public abstract int getToolId();

    public abstract String getOutputPath();

    @Override
    public void onCreate() {
        // Paired with unregister in onDestroy; between the two, events reach this tab even while
        // it is off screen.
        EventBusHelper.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_creation_list, container, false);
    }

    @Override
    public void onViewCreated() {
        listView = (ListView) mView.findViewById(R.id.creation_list_view);
        errorView = mView.findViewById(R.id.creation_error_view);
        loadingView = mView.findViewById(R.id.creation_loading_view);
        adapter = new TrackAdapter(getActivity(), this);
        listView.setAdapter(adapter);
        // First listing once the views and adapter exist; reload needs both.
        reload();
    }

    /** Lists the folder again. */
    public void reload() {
        // A fresh presenter, and so a fresh loader, is built for each listing instead of running
        // the old one again.
        presenter = new TrackListPresenter(this, getOutputPath());
        presenter.loader.execute(new Void[0]);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAudio(DeleteAudioTask event) {
        // Removes the row without rescanning the folder; positions outside the current data, such
        // as ones from a stale list, are ignored.
        if (event.toolId == getToolId() && adapter != null && adapter.data != null
                && event.position >= 0 && event.position < adapter.data.size()) {
            adapter.data.remove(event.position);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAll(DeleteTagTask event) {
        // A tab whose view is not created yet skips this; its onViewCreated will list the folder
        // anyway.
        if (event.toolId == getToolId() && mView != null) {
            reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
