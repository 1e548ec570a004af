package app.lifecycle;

import androidx.lifecycle.Lifecycle;

/**
 * Implemented here by LifecycleActivity and LifecycleService.
 */
public interface LifecycleOwner {
    /**
     * Returns the Lifecycle of the provider.
     *
     * @return The lifecycle of the provider.
     */
    Lifecycle getLifecycle();
}
