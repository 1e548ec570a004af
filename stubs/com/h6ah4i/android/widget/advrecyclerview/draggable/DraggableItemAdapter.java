// Stand-in for advrecyclerview's DraggableItemAdapter (drag-and-drop RecyclerView extension): only the members this app calls.
package com.h6ah4i.android.widget.advrecyclerview.draggable;

import androidx.recyclerview.widget.RecyclerView;

public interface DraggableItemAdapter {
    boolean onCheckCanStartDrag(RecyclerView.ViewHolder holder, int position, int x, int y);

    void onItemDragFinished(int fromPosition, int toPosition, boolean result);

    void onMoveItem(int fromPosition, int toPosition);

    void onItemDragStarted(int position);

    ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder holder, int position);
}
