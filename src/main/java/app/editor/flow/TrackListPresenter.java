/*
 * Loads a track list from a path in the background and drives the screen's three states from the
 * load callbacks: loading on start, the list on success and the error view on failure. The view
 * must be a CreationOption. The FileLoadTask is stored in loader with its callback attached, but
 * it is not started here.
 */
package app.editor.flow;

import android.view.View;

import app.selector.TrackAdapter;
import app.base.CreationOption;
import app.item.PlaceholderItem;
import loader.FileLoadTask;
import app.screen.TrackListView;
import app.task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Exactly one of list, error and loading views is shown at a time.
 */
public class TrackListPresenter {
    public TrackListView view;
    public FileLoadTask loader;

    public TrackListPresenter(TrackListView view, String path) {
        BackgroundTask.LoadCallback callback = new BackgroundTask.LoadCallback() {
            @Override
            public void onStart() {
                CreationOption view = (CreationOption) TrackListPresenter.this.view;
                view.listView.setVisibility(View.GONE);
                view.errorView.setVisibility(View.GONE);
                view.loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Object data) {
                // A null or empty result still gives one placeholder row, and a non-empty result
                // gets the placeholder inserted at index 0, so the list always starts with it. For
                // example, three loaded tracks become four rows. The loaded list is changed in
                // place, so it must support add.
                List list = (List) data;
                if (list == null || list.size() <= 0) {
                    list = new ArrayList<>();
                    list.add(new PlaceholderItem());
                } else {
                    list.add(0, new PlaceholderItem());
                }
                CreationOption view = (CreationOption) TrackListPresenter.this.view;
                view.listView.setVisibility(View.VISIBLE);
                view.errorView.setVisibility(View.GONE);
                view.loadingView.setVisibility(View.GONE);
                TrackAdapter adapter = view.adapter;
                adapter.data = list;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                CreationOption view = (CreationOption) TrackListPresenter.this.view;
                view.listView.setVisibility(View.GONE);
                view.errorView.setVisibility(View.VISIBLE);
                view.loadingView.setVisibility(View.GONE);
            }
        };
        this.view = view;
        this.loader = new FileLoadTask(path, 0);
        this.loader.callback = callback;
    }
}
