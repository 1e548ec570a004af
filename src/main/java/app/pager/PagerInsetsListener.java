/*
 * Window-insets handler for a ViewPager. The pager first applies the insets to itself. Unless they
 * are consumed, each child is then given the same insets, and the listener returns, for each side,
 * the smallest value left by any child and the pager. The parent therefore sees a side as used
 * once any page has consumed it.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Applies the insets to the pager, dispatches them to every child and keeps
 * the smallest inset left on each side.
 */
public class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    /**
     * Scratch rectangle reused across calls. Its values only have meaning within one call.
     */
    public final Rect tempRect;

    public PagerInsetsListener(ViewPager pager) {
        super();
        this.pager = pager;
        tempRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        insets = ViewCompat.onApplyWindowInsets(v, insets);
        // If the pager's own handling consumed everything, the children get nothing.
        if (insets.isConsumed()) {
            return insets;
        }

        // Every child receives these same insets. A child's consumption does not reduce what the
        // next child sees.
        WindowInsetsCompat copy = insets;
        Rect rect = tempRect;
        rect.left = insets.getSystemWindowInsetLeft();
        rect.top = insets.getSystemWindowInsetTop();
        rect.right = insets.getSystemWindowInsetRight();
        rect.bottom = insets.getSystemWindowInsetBottom();

        int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = pager.getChildAt(i);
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(child, copy);
            // Keeps the running minimum per side, starting from the pager's values.
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }

        // Example: the pager's top is 48, one page returns 0 and another 48. The top stays 0 and
        // the other sides follow the same rule.
        insets = copy.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
        return insets;
    }
}
