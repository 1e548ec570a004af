// Stand-in for advrecyclerview's RecyclerViewDragDropManager (drag-and-drop RecyclerView extension): only the members this app calls.
package l7;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row pressed where the adapter allows (k) follows the finger: each row crossed is a move (g). */
public class m_2 implements View.OnTouchListener {
    public RecyclerView recyclerView;
    public d_2 adapter;
    public int from = -1;
    public int to;

    /** createWrappedAdapter: rows are not wrapped here. */
    public RecyclerView.Adapter a(RecyclerView.Adapter adapter) {
        this.adapter = (d_2) adapter;
        return adapter;
    }

    /** attachRecyclerView */
    public void b(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        int position = child == null ? -1 : recyclerView.getChildAdapterPosition(child);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (position >= 0 && adapter.k(recyclerView.getChildViewHolder(child), position, (int) event.getX(), (int) event.getY())) {
                    from = to = position;
                    adapter.m(position);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (from >= 0 && position >= 0 && position != to) {
                    adapter.g(to, position);
                    to = position;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (from >= 0) {
                    adapter.e(from, to, true);
                    from = -1;
                    return true;
                }
                break;
        }
        return from >= 0;
    }
}
