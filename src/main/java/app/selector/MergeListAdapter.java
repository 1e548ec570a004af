/*
 * Backs a draggable RecyclerView of audio items to be merged. Each row shows a cover, a title, a
 * size/duration/info line, and play, stop and "more" controls. Moves from dragging or from the row
 * dialog reorder the shared items list in place and rebind every row. Removals also refresh the
 * activity's list/empty layouts through updateEmptyView. The public listener and callback fields
 * must be set from outside before clicks or empty-state updates do anything, and their casts
 * require the MergeActivity handler classes.
 */
package app.selector;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.ViewUtils;

import app.editor.flow.EditorArgs;
import app.format.time.DurationFormatter;
import app.image.GlideRequests;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MergeActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import util.CommonUtils;

import java.util.ArrayList;

public class MergeListAdapter extends RecyclerView.Adapter<MergeListAdapter.MergeViewHolder>
        implements DraggableItemAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Shared, mutable list. A null list counts as empty and nothing is bound.
     */
    public ArrayList<AudioItem> items;

    /**
     * PlayClickListener and StopClickListener cast this to MergeActivity.ItemActionHandler; while
     * it is null, play and stop clicks do nothing.
     */
    public ItemActionListener listener;
    /**
     * updateEmptyView casts this to MergeActivity.ListStateHandler; while it is null, the
     * empty-state update is skipped.
     */
    public MergeCallback callback;
    /**
     * MoreClickListener installs this on each MergeMoreDialog, so the dialog's move and remove act
     * directly on this adapter's list.
     */
    public EditorArgs.MoveCallback selectionListener = new EditorArgs.MoveCallback() {
        @Override
        public void onMove(int from, int to) {
            onMoveItem(from, to);
        }

        @Override
        public void onRemove(int position) {
            // The full rebind is needed because every row's "more" listener holds a position, and
            // all positions after the removed row shift down by one.
            items.remove(position);
            notifyDataSetChanged();
            updateEmptyView();
        }
    };

    public MergeListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Ids come from getItemId, which returns the row position.
        setHasStableIds(true);
    }

    @Override
    public MergeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.merge_list_item, parent, false);
        return new MergeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MergeViewHolder viewHolder, int position) {
        AudioItem item = items == null ? null : items.get(position);
        if (item != null) {
            int resId = R.drawable.select_audio_cover_default;
            // The cover is loaded by Glide from the item's file path, with the default cover
            // drawable as placeholder.
            CoverImageLoader.withPlaceholder(resId, GlideRequests.with(MusicEditorApplication.getAppContext()).load(item.path)).into(viewHolder.coverView);
            viewHolder.titleView.setText(item.title);
            // Fields are joined with three spaces, for example size, then duration, then the info
            // text.
            viewHolder.descriptionView.setText(String.format("%s   %s   %s",
                    CommonUtils.formatSize(item.size),
                    DurationFormatter.formatDuration(item.duration),
                    item.info));

            // Only states 1 and 2 change the controls; any other value leaves whatever visibility
            // the recycled holder last had. The playing view's drawable must be an
            // AnimationDrawable, or the cast throws.
            if (item.state == 1) {
                viewHolder.playButton.setVisibility(View.VISIBLE);
                viewHolder.playingView.setVisibility(View.GONE);
                AnimationDrawable animation = (AnimationDrawable) viewHolder.playingView.getDrawable();
                animation.stop();
            } else if (item.state == 2) {
                viewHolder.playButton.setVisibility(View.GONE);
                viewHolder.playingView.setVisibility(View.VISIBLE);
                AnimationDrawable animation = (AnimationDrawable) viewHolder.playingView.getDrawable();
                animation.start();
            }
            // New listeners on every bind keep each button tied to the item now shown in this
            // recycled row.
            viewHolder.playButton.setOnClickListener(new PlayClickListener(this, item));
            viewHolder.playingView.setOnClickListener(new StopClickListener(this, item));
            // Captures the bind-time position. onMoveItem, onItemDragFinished and onItemDragStarted
            // all call notifyDataSetChanged, so rows rebind with current positions.
            viewHolder.moreButton.setOnClickListener(new MoreClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public final void updateEmptyView() {
        if (callback == null) {
            return;
        }
        MergeActivity.ListStateHandler handler = (MergeActivity.ListStateHandler) this.callback;
        // For example, after removing the last of one item, the count is 0, so the list hides and
        // the empty layout shows.
        if (getItemCount() > 0) {
            handler.activity.listLayout.setVisibility(View.VISIBLE);
            handler.activity.emptyLayout.setVisibility(View.GONE);
        } else {
            handler.activity.listLayout.setVisibility(View.GONE);
            handler.activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    // Dragging starts only when the touch hits the drag handle.
    @Override
    public boolean onCheckCanStartDrag(RecyclerView.ViewHolder holder, int position, int x, int y) {
        MergeViewHolder viewHolder = (MergeViewHolder) holder;
        // Translation is rounded by adding 0.5 and truncating. For example, with left 16 and
        // translationX 3.6 the row edge is 20, so a touch at x 50 gives offsetX 30, measured
        // inside the row for the hit test.
        int offsetX = x - (viewHolder.rootLayout.getLeft() + (int) (viewHolder.rootLayout.getTranslationX() + 0.5f));
        int offsetY = y - (viewHolder.rootLayout.getTop() + (int) (viewHolder.rootLayout.getTranslationY() + 0.5f));
        return ViewUtils.hitTest(viewHolder.dragView, offsetX, offsetY);
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        notifyDataSetChanged();
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Equal positions are a no-op, so no needless rebind.
        if (fromPosition == toPosition) {
            return;
        }
        if (items != null) {
            // The item is removed and then re-inserted. Moving 0 to 2 in [A,B,C,D] gives [B,C,D],
            // then [B,C,A,D].
            items.add(toPosition, items.remove(fromPosition));
            notifyDataSetChanged();
        }
    }

    @Override
    public void onItemDragStarted(int position) {
        notifyDataSetChanged();
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder viewHolder, int position) {
        return null;
    }

    /**
     * Marker type; the only implementation updateEmptyView accepts is
     * MergeActivity.ListStateHandler.
     */
    public interface MergeCallback {
    }

    /**
     * rootLayout supplies the offsets for the drag hit test, and dragView is the only area that
     * starts a drag.
     */
    public class MergeViewHolder extends AbstractDraggableItemViewHolder {
        public LinearLayout rootLayout;
        public ImageView dragView;
        public ImageView coverView;
        public TextView titleView;
        public TextView descriptionView;
        public ImageView playButton;
        public ImageView playingView;
        public ImageView moreButton;

        public MergeViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            dragView = (ImageView) itemView.findViewById(R.id.drag_view);
            coverView = (ImageView) itemView.findViewById(R.id.cover_view);
            titleView = (TextView) itemView.findViewById(R.id.title_view);
            descriptionView = (TextView) itemView.findViewById(R.id.description_view);
            playButton = (ImageView) itemView.findViewById(R.id.play_view);
            playingView = (ImageView) itemView.findViewById(R.id.playing_view);
            moreButton = (ImageView) itemView.findViewById(R.id.more_view);
        }
    }

    /**
     * Marker type; the click listeners require a MergeActivity.ItemActionHandler.
     */
    public interface ItemActionListener {
    }
}
