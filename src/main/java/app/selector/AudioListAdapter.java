/*
 * Turns a list of AudioItem and PlaceholderItem rows into list views of two types. Placeholder
 * rows get a newly built native ad view and cannot be picked. Audio rows reuse an inflated layout,
 * bind cover, text and play state, and send play and stop taps to listener. items and listener are
 * assigned from outside, and a null items list shows no rows.
 */
package app.selector;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.ads.admob.AdSlotRegistry;
import app.format.time.DurationFormatter;
import app.item.PlaceholderItem;
import app.model.AudioItem;
import app.util.DensityUtils;
import audio.editor.audio.cutter.videotomp3.free.R;
import audio.editor.audio.cutter.videotomp3.free.ad.google.view.NativeAdViewListGallery;
import util.CommonUtils;

/**
 * The audio gallery's rows: ad placeholder rows (PlaceholderItem) and audio rows with cover,
 * title, "size   duration   format" and a play button (playState 2 shows the playing animation).
 */
public class AudioListAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Every element must be an AudioItem or subclass, because getItem casts it.
     */
    public List items;
    public AudioAdapterListener listener;

    public AudioListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public AudioItem getItem(int position) {
        return items == null ? null : (AudioItem) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep recycled audio rows apart from ad rows. The convertView passed for an ad
        // row is ignored, and a new view is built.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholders are type 1, every other row type 0.
        return getItem(position) instanceof PlaceholderItem ? 1 : 0;
    }

    /** Ad rows cannot be picked. */
    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            PlaceholderItem placeholder = (PlaceholderItem) getItem(position);
            NativeAdViewListGallery nativeAdView = new NativeAdViewListGallery(context);
            // The 120 dp height is converted to pixels.
            nativeAdView.setHeight(DensityUtils.dpToPx(120));
            // A placeholder's own slot wins. Without one, the row at position 0 uses slot E and
            // any other row slot D.
            nativeAdView.setNativeAdLoader(placeholder.adSlot != null ? placeholder.adSlot
                    : position == 0 ? AdSlotRegistry.getInstance().launcherSlotE : AdSlotRegistry.getInstance().launcherSlotD);
            nativeAdView.notifyAdLoaded();
            return nativeAdView;
        }
        // Only type-0 positions reach here, so a recycled view always has the audio row layout.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_audio_list_item, parent, false);
        }
        final AudioItem item = getItem(position);
        ImageView coverView = convertView.findViewById(R.id.cover_view);
        // Glide loads the cover from the file path, with the default cover drawable passed to
        // CoverImageLoader.
        CoverImageLoader.load(R.drawable.select_audio_cover_default, Glide.with(context).load(item.path)).into(coverView);
        ((TextView) convertView.findViewById(R.id.title_view)).setText(item.title);
        ((TextView) convertView.findViewById(R.id.description_view)).setText(String.format("%s   %s   %s",
                CommonUtils.formatSize(item.size), DurationFormatter.formatDuration(item.duration), item.format));
        ImageView playView = convertView.findViewById(R.id.play_view);
        ImageView playingView = convertView.findViewById(R.id.playing_view);
        // playState 2 swaps the play button for the playing indicator.
        boolean playing = item.playState == 2;
        playView.setVisibility(playing ? View.GONE : View.VISIBLE);
        playingView.setVisibility(playing ? View.VISIBLE : View.GONE);
        Drawable drawable = playingView.getDrawable();
        // The animation is started or stopped on every bind, because a recycled row keeps the
        // drawable of its earlier item.
        if (drawable instanceof AnimationDrawable) {
            if (playing) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
        // Click listeners are set again on each bind, so a tap refers to this position's item and
        // not to an item the recycled row showed before. With no listener, taps do nothing.
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlay(item);
                }
            }
        });
        playingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStop(item);
                }
            }
        });
        return convertView;
    }

    /** Play and stop taps of a row. */
    public interface AudioAdapterListener {
        /**
         * Both methods default to doing nothing, so an implementer can override just one.
         */
        default void onPlay(AudioItem item) {
        }

        default void onStop(AudioItem item) {
        }
    }
}
