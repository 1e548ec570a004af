// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (AndroidX is not served as a jar): only the members this app calls.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
