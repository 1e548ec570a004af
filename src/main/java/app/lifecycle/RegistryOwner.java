/*
 * Narrows LifecycleOwner so implementers return a mutable LifecycleRegistry.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface RegistryOwner extends LifecycleOwner {
    /**
     * {@inheritDoc}
     */
    @Override
    LifecycleRegistry getLifecycle();
}
