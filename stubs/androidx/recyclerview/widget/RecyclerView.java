// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX is not served as a jar): only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A vertical list with no recycling or scrolling: one ViewHolder per item, every row a child in
 * adapter order. Any notify call binds the rows again.
 */
public class RecyclerView extends LinearLayout {
    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> views = new ArrayList<>();
        boolean stableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        /**
         * No check here, unlike the library, which throws IllegalStateException if the adapter
         * already has observers.
         */
        public void setHasStableIds(boolean hasStableIds) {
            stableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return stableIds;
        }

        public final void notifyDataSetChanged() {
            // Rows are rebound at once, on the calling thread, while the library only asks for a
            // new layout and binds later.
            for (RecyclerView view : new ArrayList<>(views)) {
                view.bindRows();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return viewType;
        }
    }

    /** Rows are always laid out top to bottom; the manager is only held. */
    public abstract static class LayoutManager {
    }

    Adapter adapter;
    LayoutManager layoutManager;
    final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        bindRows();
    }

    @SuppressWarnings("unchecked")
    void bindRows() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            // There is no recycled pool: a holder is reused only at its own position and only if
            // its view type still matches, otherwise a new one replaces it.
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.viewType != type) {
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                if (i < holders.size()) {
                    holders.set(i, holder);
                    removeViewAt(i);
                } else {
                    holders.add(holder);
                }
                addView(holder.itemView, i);
            }
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
        while (holders.size() > count) {
            holders.remove(holders.size() - 1).position = -1;
            removeViewAt(holders.size());
        }
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? -1 : holder.position;
    }

    /** The row under the point (x, y) in this view's coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        Rect hit = new Rect();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            hit.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            hit.offset((int) child.getTranslationX(), (int) child.getTranslationY());
            if (hit.contains((int) x, (int) y)) {
                return child;
            }
        }
        return null;
    }
}
