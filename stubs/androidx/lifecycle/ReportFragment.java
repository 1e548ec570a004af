// Stand-in for androidx.lifecycle.ReportFragment (AndroidX is not served as a jar): only the members this app calls.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.lifecycle.LifecycleOwner;

/** Feeds an activity's own lifecycle into its LifecycleRegistry. */
public class ReportFragment {
    public static void injectIfNeededIn(Activity activity) {
        if (!(activity instanceof LifecycleOwner) || !(((LifecycleOwner) activity).getLifecycle() instanceof LifecycleRegistry)) {
            return;
        }
        final LifecycleRegistry registry = (LifecycleRegistry) ((LifecycleOwner) activity).getLifecycle();
        // Here ON_CREATE is sent at once, when the callbacks are injected, whereas the library
        // sends it only after the activity's onCreate has returned.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
            }

            public void onActivityStarted(Activity a) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }

            public void onActivityResumed(Activity a) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }

            public void onActivityPaused(Activity a) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }

            public void onActivityStopped(Activity a) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            }
        });
    }
}
