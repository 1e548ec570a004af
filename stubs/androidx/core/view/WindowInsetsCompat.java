// Stand-in for androidx.core.view.WindowInsetsCompat (AndroidX is not served as a jar): only the members this app calls, over the platform WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

@SuppressWarnings("deprecation")
public class WindowInsetsCompat {
    final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    public int getSystemWindowInsetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
