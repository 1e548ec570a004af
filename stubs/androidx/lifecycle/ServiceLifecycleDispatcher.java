// Stand-in for androidx.lifecycle.ServiceLifecycleDispatcher (AndroidX is not served as a jar): only the members this app calls.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import app.lifecycle.LifecycleOwner;

/** Service events reach mRegistry through the main looper, in the order they were posted. */
public class ServiceLifecycleDispatcher {
    public final LifecycleRegistry mRegistry;
    final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceLifecycleDispatcher(LifecycleOwner provider) {
        mRegistry = new LifecycleRegistry(provider);
    }

    public void postDispatchRunnable(final Lifecycle.Event event) {
        handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                mRegistry.handleLifecycleEvent(event);
            }
        });
    }
}
