// Stand-in for androidx.lifecycle.LifecycleRegistry (AndroidX is not served as a jar): only the members this app calls; it holds the owner's state.
package androidx.lifecycle;

import android.os.Looper;

import app.lifecycle.LifecycleOwner;

public class LifecycleRegistry extends Lifecycle {
    public final LifecycleOwner owner;
    State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void moveToState(State next) {
        enforceMainThreadIfNeeded("moveToState");
        state = next;
    }

    public void handleLifecycleEvent(Event event) {
        enforceMainThreadIfNeeded("handleLifecycleEvent");
        state = event.getTargetState();
    }

    public void enforceMainThreadIfNeeded(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }
}
