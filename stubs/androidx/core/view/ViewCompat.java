// Stand-in for androidx.core.view.ViewCompat (AndroidX is not served as a jar): only the members this app calls.
package androidx.core.view;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewCompat {
    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(view.onApplyWindowInsets(insets.insets));
    }

    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(view.dispatchApplyWindowInsets(insets.insets));
    }
}
