// Stand-in for advrecyclerview's ItemDraggableRange (drag-and-drop RecyclerView extension): only the members this app calls.
package com.h6ah4i.android.widget.advrecyclerview.draggable;

public class ItemDraggableRange {
}
