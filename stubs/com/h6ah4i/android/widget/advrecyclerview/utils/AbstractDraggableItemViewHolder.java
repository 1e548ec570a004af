// Stand-in for advrecyclerview's AbstractDraggableItemViewHolder (drag-and-drop RecyclerView extension): only the members this app calls.
package com.h6ah4i.android.widget.advrecyclerview.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractDraggableItemViewHolder extends RecyclerView.ViewHolder {
    public AbstractDraggableItemViewHolder(View itemView) {
        super(itemView);
    }
}
