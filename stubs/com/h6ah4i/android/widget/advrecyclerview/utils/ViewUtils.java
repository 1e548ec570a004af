// Stand-in for advrecyclerview's ViewUtils (drag-and-drop RecyclerView extension): only the members this app calls.
package com.h6ah4i.android.widget.advrecyclerview.utils;

import android.view.View;

public class ViewUtils {
    /** Whether the point, in the parent's coordinates, lies on the view. */
    public static boolean hitTest(View view, int x, int y) {
        int left = view.getLeft() + (int) (view.getTranslationX() + 0.5f);
        int top = view.getTop() + (int) (view.getTranslationY() + 0.5f);
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }
}
