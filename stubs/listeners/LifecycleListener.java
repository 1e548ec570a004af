// Stand-in for com.bumptech.glide.manager.LifecycleListener (renamed "listeners" by the decompiler; Glide is not served as a jar): only the members this app calls.
package listeners;

public interface LifecycleListener<T> {
    void onStart();

    void onStop();

    void onDestroy();
}
