// Stand-in for advrecyclerview's AbstractDraggableItemViewHolder (drag-and-drop RecyclerView extension): only the members this app calls.
package m7;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class a_2 extends RecyclerView.ViewHolder {
    public a_2(View itemView) {
        super(itemView);
    }
}
