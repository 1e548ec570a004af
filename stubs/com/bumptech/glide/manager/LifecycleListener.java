// Stand-in for com.bumptech.glide.manager.LifecycleListener (Glide is not served as a jar): only the members this app calls.
package com.bumptech.glide.manager;

public interface LifecycleListener<T> {
    void onStart();

    void onStop();

    void onDestroy();
}
