// Stand-in for advrecyclerview's RecyclerViewDragDropManager (drag-and-drop RecyclerView extension): only the members this app calls.
package com.h6ah4i.android.widget.advrecyclerview.draggable;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row pressed where the adapter allows (onCheckCanStartDrag) follows the finger: each row crossed is a move (onMoveItem). */
public class RecyclerViewDragDropManager implements View.OnTouchListener {
    public RecyclerView recyclerView;
    public DraggableItemAdapter adapter;
    public int from = -1;
    public int to;

    /** Rows are not wrapped here. */
    public RecyclerView.Adapter createWrappedAdapter(RecyclerView.Adapter adapter) {
        this.adapter = (DraggableItemAdapter) adapter;
        return adapter;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        int position = child == null ? -1 : recyclerView.getChildAdapterPosition(child);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (position >= 0 && adapter.onCheckCanStartDrag(recyclerView.getChildViewHolder(child), position, (int) event.getX(), (int) event.getY())) {
                    from = to = position;
                    adapter.onItemDragStarted(position);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (from >= 0 && position >= 0 && position != to) {
                    // This stub calls onMoveItem once for each row crossed, step by step; the
                    // library calls it once, at a successful drop, with the start and end
                    // positions.
                    adapter.onMoveItem(to, position);
                    to = position;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (from >= 0) {
                    // This stub passes true even for ACTION_CANCEL; the library reports false for
                    // a cancelled drag.
                    adapter.onItemDragFinished(from, to, true);
                    from = -1;
                    return true;
                }
                break;
        }
        return from >= 0;
    }
}
