package lifecycle.listeners;

/**
 * Receives the start, stop and destroy of the lifecycle it is attached to.
 */
public interface LifecycleComponent {
    void onStart();

    void onStop();

    void onDestroy();
}
