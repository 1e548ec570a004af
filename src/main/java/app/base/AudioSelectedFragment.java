/*
 * Shows the picks list and keeps it in step with CreationStore: the list is rebuilt from the store
 * on view creation and on every MixQueueTask posted on the bus, including the one its own remove
 * buttons post. Registration in onCreate is undone in onDestroy.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.R;
import bus.EventBusHelper;
import mix.MixQueueTask;
import store.CreationStore;
import ui.BaseFragment;

/**
 * The picks panel of merge and mix (audio_selected_layout): one entry per pick in
 * CreationStore, each with a remove button; it refreshes on every MixQueueTask.
 */
public class AudioSelectedFragment extends BaseFragment {
    public LinearLayout listLayout;

    @Override
    public void onCreate() {
        // Registered before any view exists, so an event may arrive early; refresh handles that.
        EventBusHelper.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audio_selected, container, false);
    }

    @Override
    public void onViewCreated() {
        listLayout = (LinearLayout) mView.findViewById(R.id.selected_audio_list);
        refresh();
    }

    public void refresh() {
        // Before onViewCreated there is no layout to fill, so the event is ignored; onViewCreated
        // rebuilds anyway.
        if (listLayout == null) {
            return;
        }
        // A full rebuild: old rows go and one row per current pick is inflated, in store order.
        listLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final AudioItem item : CreationStore.getInstance().selectedAudios) {
            View row = inflater.inflate(R.layout.audio_selected_item, listLayout, false);
            ((TextView) row.findViewById(R.id.selected_title_view)).setText(item.title);
            row.findViewById(R.id.selected_remove_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store changes first, then a MixQueueTask(false) carrying the item is
                    // posted, which this fragment also receives, so the panel rebuilds without the
                    // removed row.
                    CreationStore.getInstance().remove(item);
                    MixQueueTask removal = new MixQueueTask(false);
                    removal.item = item;
                    removal.execute();
                }
            });
            listLayout.addView(row);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedChanged(MixQueueTask event) {
        refresh();
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
