/*
 * ListView adapter for a list of video items that mixes two row kinds. Normal rows reuse a
 * VideoViewHolder stored in the convertView tag. Rows whose item is a NativeAdItem become native
 * ad views, built fresh on each call. The holder binds cover, text and state, then attaches the
 * Play and Stop listeners. Those listeners reach back through the holder to this adapter's
 * listener and selectedItem.
 */
package app.selector;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.admob.AdSlot;
import app.ads.admob.AdSlotRegistry;
import app.ads.item.NativeAdItem;
import app.format.time.DurationFormatter;
import app.image.GlideRequests;
import app.model.VideoItem;
import app.util.DensityUtils;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import audio.editor.audio.cutter.videotomp3.free.ad.google.view.NativeAdViewListGallery;
import util.CommonUtils;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public Context context;
    public List<VideoItem> items;
    /**
     * Last video tapped through PlayVideoListener; the next tap resets it to state 1 when external
     * playback starts.
     */
    public VideoItem selectedItem;

    /**
     * The click listeners cast this to VideoPickerFragment.VideoActionHandler; while it is null,
     * in-app playback and stop clicks do nothing.
     */
    public VideoActionListener listener;

    public VideoListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public VideoItem getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types give ads and video rows separate recycle pools, so getItemViewType must return
        // only 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null) {
            return 0;
        }
        VideoItem item = getItem(position);
        // Ad entries are NativeAdItem instances stored among the videos, which makes them type 1.
        if (item instanceof NativeAdItem) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type != 1) {
            VideoViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.select_video_list_item, parent, false);
                holder = new VideoViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (VideoViewHolder) convertView.getTag();
            }

            VideoItem item = getItem(position);
            holder.update(item);
        } else if (0 == position || 10 == position) {
            AdSlotRegistry registry = AdSlotRegistry.getInstance();
            AdSlot slot = 0 == position ? registry.topSlot : registry.middleSlot;
            final VideoItem item = getItem(position);
            if (item instanceof NativeAdItem) {
                slot = ((NativeAdItem) item).adSlot;
            }

            NativeAdViewListGallery nativeAdView = new NativeAdViewListGallery(context);
            // The 120 dp height is converted to pixels for the current screen density.
            nativeAdView.setHeight(DensityUtils.dpToPx(120));
            nativeAdView.setNativeAdLoader(slot);
            nativeAdView.notifyAdLoaded();
            return nativeAdView;
        }

        return convertView;
    }

    public interface VideoActionListener {
    }

    /**
     * Keeps a reference to the owning adapter, which PlayVideoListener and StopVideoListener use
     * to reach selectedItem and listener.
     */
    public class VideoViewHolder {
        public VideoListAdapter adapter;
        public ImageView coverView;
        public TextView titleView;
        public TextView descriptionView;
        public ImageView playView;
        public ImageView playingView;

        public VideoViewHolder(View itemView) {
            adapter = VideoListAdapter.this;
            coverView = itemView.findViewById(R.id.cover_view);
            titleView = itemView.findViewById(R.id.title_view);
            descriptionView = itemView.findViewById(R.id.description_view);
            playView = itemView.findViewById(R.id.play_view);
            playingView = itemView.findViewById(R.id.playing_view);
        }

        void update(VideoItem item) {
            // A null item leaves the recycled row showing its previous content.
            if (item == null) {
                return;
            }
            int resId = R.drawable.select_audio_cover_default;
            CoverImageLoader.withPlaceholder(resId, GlideRequests.with(MusicEditorApplication.getAppContext()).load(item.path)).into(coverView);
            titleView.setText(item.title);
            descriptionView.setText(String.format("%s   %s   %s",
                    CommonUtils.formatSize(item.size),
                    DurationFormatter.formatDuration(item.duration),
                    item.info));
            // As in the merge list, only states 1 and 2 switch the controls, and the playing
            // view's drawable must be an AnimationDrawable.
            if (item.state == 1) {
                playView.setVisibility(View.VISIBLE);
                playingView.setVisibility(View.GONE);
                AnimationDrawable animation = (AnimationDrawable) playingView.getDrawable();
                animation.stop();
            } else if (item.state == 2) {
                playView.setVisibility(View.GONE);
                playingView.setVisibility(View.VISIBLE);
                AnimationDrawable animation = (AnimationDrawable) playingView.getDrawable();
                animation.start();
            }

            // Listeners are rebuilt on each update so a recycled row acts on the item now shown.
            playView.setOnClickListener(new PlayVideoListener(this, item));
            playingView.setOnClickListener(new StopVideoListener(this, item));
        }
    }
}
