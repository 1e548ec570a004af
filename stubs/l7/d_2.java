// Stand-in for advrecyclerview's DraggableItemAdapter (drag-and-drop RecyclerView extension): only the members this app calls.
package l7;

import androidx.recyclerview.widget.RecyclerView;

public interface d_2 {
    boolean k(RecyclerView.ViewHolder holder, int position, int x, int y);

    void e(int fromPosition, int toPosition, boolean result);

    void g(int fromPosition, int toPosition);

    void m(int position);

    m0.l_2 j(RecyclerView.ViewHolder holder, int position);
}
