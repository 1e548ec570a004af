// Stand-in for androidx.core.view.KeyEventDispatcher (AndroidX is not served as a jar): only the members this app calls.
package androidx.core.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class KeyEventDispatcher {
    /** An activity that can run the platform's own key dispatch. */
    public interface Component {
        boolean superDispatchKeyEvent(KeyEvent event);
    }

    /** No unhandled-key listeners are kept, so nothing is handled before the view hierarchy. */
    public static boolean dispatchBeforeHierarchy(View root, KeyEvent event) {
        return false;
    }

    public static boolean dispatchKeyEvent(Component component, View root, Window.Callback callback, KeyEvent event) {
        return component != null && component.superDispatchKeyEvent(event);
    }
}
