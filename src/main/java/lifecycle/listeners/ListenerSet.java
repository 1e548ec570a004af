/*
 * Fans the onStart, onStop and onDestroy lifecycle events out to every registered
 * LifecycleListener. Each event iterates over the result of CollectionUtils.snapshot(listeners)
 * rather than the live set.
 */
package lifecycle.listeners;

import com.bumptech.glide.manager.LifecycleListener;

import util.CollectionUtils;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Forwards lifecycle events to a weakly held set of {@link LifecycleListener}s.
 */
public final class ListenerSet implements LifecycleComponent {

  /**
   * The set is backed by a WeakHashMap, so it does not keep listeners alive. A listener with no
   * other references can vanish without being removed explicitly.
   */
  public final Set<LifecycleListener<?>> listeners =
      Collections.newSetFromMap(new WeakHashMap<>());

  @Override
  public void onStart() {
    for (LifecycleListener listener : CollectionUtils.snapshot(listeners)) {
      listener.onStart();
    }
  }

  @Override
  public void onStop() {
    for (LifecycleListener listener : CollectionUtils.snapshot(listeners)) {
      listener.onStop();
    }
  }

  @Override
  public void onDestroy() {
    for (LifecycleListener listener : CollectionUtils.snapshot(listeners)) {
      listener.onDestroy();
    }
  }
}
