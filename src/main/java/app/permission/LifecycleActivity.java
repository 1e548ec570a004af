package app.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

import androidx.core.view.KeyEventDispatcher;
import app.lifecycle.LifecycleOwner;

/**
 * An Activity that keeps its own LifecycleRegistry and routes key events through
 * KeyEventDispatcher.
 */
public abstract class LifecycleActivity
        extends Activity
        implements LifecycleOwner, KeyEventDispatcher.Component {
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both checks run before the move, so a call on a wrong thread can fail before the
        // registry changes. The registry drops to CREATED before the state is saved.
        lifecycleRegistry.enforceMainThreadIfNeeded("markState");
        lifecycleRegistry.enforceMainThreadIfNeeded("setCurrentState");
        lifecycleRegistry.moveToState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    /**
     * Lets the view hierarchy handle the key event first, then passes it on to
     * {@link KeyEventDispatcher#dispatchKeyEvent}.
     *
     * @param event The key event to be dispatched.
     * @return {@code true} if the event was handled, {@code false} otherwise.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // dispatchBeforeHierarchy gets the first chance; a true result ends dispatch here.
        View decorView = getWindow().getDecorView();
        if (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
            return true;
        }
        return KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event);
    }

    /**
     * Called to process key shortcuts.
     *
     * @param event Key event to handle.
     * @return {@code true} if the event was handled, {@code false} otherwise.
     */
    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        if (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
            return true;
        }
        // Shortcuts fall back to the default Activity handling, not to KeyEventDispatcher.
        return super.dispatchKeyShortcutEvent(event);
    }

    /**
     * Dispatches the key event through the default {@link Activity#dispatchKeyEvent}.
     *
     * @param event The key event to be dispatched.
     * @return {@code true} if the event was handled, {@code false} otherwise.
     */
    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        // Goes straight to Activity's implementation. Calling this.dispatchKeyEvent here would
        // route back through KeyEventDispatcher.
        return super.dispatchKeyEvent(event);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportFragment.injectIfNeededIn(this);
    }
}
