/*
 * Lists videos for picking and hands the chosen one on, in the same way as AudioPickerFragment but
 * without copying the file. onCreate builds a VideoListPresenter, reads the FROM argument into its
 * from field, and starts the presenter's loader unless from is 10001. onViewCreated attaches the
 * adapter and the row-click listener. A click either opens VideoToAudioActivity with the video or
 * runs a VideoMixAction on it, then finishes the host activity. The item title reuses the audio
 * picker's string resource.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.VideoToAudioActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.editor.flow.VideoListPresenter;
import app.selector.VideoListAdapter;
import listener.VideoSourceListener;
import mix.VideoMixAction;
import app.model.VideoItem;
import ui.BaseFragment;

public class VideoPickerFragment extends BaseFragment implements VideoSourceListener {

    public ListView listView;
    public LinearLayout loadingLayout, emptyLayout;
    public VideoListPresenter presenter;
    public VideoListAdapter adapter;

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            VideoListPresenter controller = VideoPickerFragment.this.presenter;
            VideoItem item = VideoPickerFragment.this.adapter.getItem(position);
            // A null row is ignored. Only from 10005 (open the activity with the item under
            // "VIDEO") and 20005 (run the mix action) act; any other code returns and leaves the
            // picker open. Both acting paths then finish the host activity reached through
            // controller.view.
            if (item != null) {
                int from = controller.from;
                if (from == 10005) {
                    Context context = ((Fragment) controller.view).getContext();
                    Intent intent = new Intent(context, VideoToAudioActivity.class);
                    intent.putExtra("VIDEO", item);
                    context.startActivity(intent);
                } else if (from != 20005) {
                    return;
                } else {
                    new VideoMixAction(item).execute();
                }
                ((VideoPickerFragment) controller.view).getActivity().finish();
            }
        }
    };

    public VideoListAdapter.VideoActionListener adapterListener = new VideoActionHandler(this);

    /**
     * The adapter's listener: lets a row's play and stop buttons reach this fragment's controller.
     */
    public static class VideoActionHandler implements VideoListAdapter.VideoActionListener {
        public final VideoPickerFragment fragment;

        public VideoActionHandler(VideoPickerFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public void onPause() {
        mCalled = true;
        // Pausing tells the presenter the current item is finished.
        presenter.onItemFinished(presenter.currentItem);
    }

    @Override
    public void onCreate() {

        presenter = new VideoListPresenter(this);

        if (mArguments != null) {
            // Missing arguments or a missing FROM leave the loader idle, because the default 10001
            // skips execution.
            presenter.from = mArguments.getInt("FROM", 10001);
            if (10001 != presenter.from) {
                presenter.loader.execute(new Void[0]);
            }
        }

    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_video, container, false);
    }

    @Override
    public void onViewCreated() {
        listView = (ListView) mView.findViewById(R.id.video_list_view);
        adapter = new VideoListAdapter(getContext());
        adapter.listener = adapterListener;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        loadingLayout = (LinearLayout) mView.findViewById(R.id.loading_layout);
        emptyLayout = (LinearLayout) mView.findViewById(R.id.empty_layout);
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.select_audio_gallery);
    }


}
