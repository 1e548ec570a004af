/*
 * Binds one tool's saved files to ListView rows, with the list supplied from outside through data.
 * A PlaceholderItem entry becomes a native ad view of fixed height that cannot be clicked. Every
 * other entry reuses an inflated creation row that shows a cover, a title and a
 * size/duration/format line. In a file row, play posts the item on the event bus, and more opens a
 * dialog with the row position and the tool id.
 */
package app.selector;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.base.CreationOption;
import app.dialog.CreationMoreDialog;
import app.format.time.DurationFormatter;
import app.item.PlaceholderItem;
import app.model.AudioItem;
import app.util.DensityUtils;
import audio.editor.audio.cutter.videotomp3.free.R;
import audio.editor.audio.cutter.videotomp3.free.ad.google.view.NativeAdViewListGallery;
import bus.EventBusHelper;
import event.CreationEvent;
import util.CommonUtils;

/**
 * Rows of a my-creations tab: the placeholder (ad) row, then one row per saved file with play
 * (CreationEvent) and more (CreationMoreDialog).
 */
public class TrackAdapter extends BaseAdapter {
    public Activity activity;
    public CreationOption option;
    public LayoutInflater inflater;
    /**
     * getItem casts each entry to AudioItem, so every entry must be one, including placeholder
     * rows, which are then told apart with instanceof.
     */
    public List data;

    public TrackAdapter(Activity activity, CreationOption option) {
        this.activity = activity;
        this.option = option;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public AudioItem getItem(int position) {
        return (AudioItem) data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The two view types stop ListView from passing an ad view as convertView to a file row,
        // and the reverse.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof PlaceholderItem ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only file rows, which are type 0, take list clicks. Ad rows are skipped.
        return getItemViewType(position) == 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Ad rows ignore convertView and build a new ad view on each call.
        if (getItemViewType(position) == 1) {
            NativeAdViewListGallery nativeAdView = new NativeAdViewListGallery(activity);
            // This converts 120 dp to pixels for the screen, giving 360 px at density 3.0.
            nativeAdView.setHeight(DensityUtils.dpToPx(120));
            nativeAdView.setNativeAdLoader(option.getToolSettings());
            nativeAdView.notifyAdLoaded();
            return nativeAdView;
        }
        // A recycled row of the same type keeps its inflated layout. Only its contents and
        // listeners are rebound below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.creation_list_item, parent, false);
        }
        final AudioItem item = getItem(position);
        ImageView coverView = convertView.findViewById(R.id.cover_view);
        // Glide loads the cover from the file path, with the default audio cover as the
        // placeholder.
        CoverImageLoader.load(R.drawable.select_audio_cover_default, Glide.with(activity).load(item.path)).into(coverView);
        ((TextView) convertView.findViewById(R.id.title_view)).setText(item.title);
        ((TextView) convertView.findViewById(R.id.description_view)).setText(String.format("%s   %s   %s",
                CommonUtils.formatSize(item.size), DurationFormatter.formatDuration(item.duration), item.format));
        convertView.findViewById(R.id.play_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play is not handled here. Any subscriber to CreationEvent receives the item.
                EventBusHelper.post(new CreationEvent(item));
            }
        });
        convertView.findViewById(R.id.more_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as a final parameter, so the dialog gets the row this view
                // was last bound to.
                new CreationMoreDialog(activity, position, item, option.getToolId()).show();
            }
        });
        return convertView;
    }
}
