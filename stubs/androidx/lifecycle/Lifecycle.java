// Stand-in for androidx.lifecycle.Lifecycle (AndroidX is not served as a jar): only the members this app calls.
package androidx.lifecycle;

public abstract class Lifecycle {
    public abstract State getCurrentState();

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }

    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY;

        /** The state an owner is in right after this event. */
        public State getTargetState() {
            switch (this) {
                case ON_CREATE:
                case ON_STOP:
                    return State.CREATED;
                case ON_START:
                case ON_PAUSE:
                    return State.STARTED;
                case ON_RESUME:
                    return State.RESUMED;
                default:
                    return State.DESTROYED;
            }
        }
    }
}
