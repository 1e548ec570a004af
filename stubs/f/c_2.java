// Stand-in for advrecyclerview's ViewUtils (drag-and-drop RecyclerView extension): only the members this app calls.
package f;

import android.view.View;

public class c_2 {
    /** Whether the point, in the parent's coordinates, lies on the view. */
    public static boolean b(View view, int x, int y) {
        int left = view.getLeft() + (int) (view.getTranslationX() + 0.5f);
        int top = view.getTop() + (int) (view.getTranslationY() + 0.5f);
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }
}
