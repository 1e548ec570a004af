// Stand-in for androidx.fragment.app.FragmentManager (AndroidX is not served as a jar): only the members this app calls.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Keeps the fragments of one activity (or of one parent fragment) at the host's state. Committed
 * transactions run on the main looper, or at the latest when the activity starts.
 */
public class FragmentManager {
    static final int CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    final FragmentActivity activity;
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<BackStackRecord> pending = new ArrayList<>();
    int state;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : added) {
            if (tag != null && tag.equals(f.tag)) {
                return f;
            }
        }
        return null;
    }

    /** Adds f, or attaches it again, in container (or in the view with containerId). */
    void add(Fragment f, ViewGroup container, int containerId, String tag) {
        if (!added.contains(f)) {
            added.add(f);
        }
        f.manager = this;
        f.container = container;
        f.containerId = containerId;
        f.tag = tag;
        f.detached = false;
        moveTo(f, state);
    }

    /** Destroys f's view but keeps f. */
    void detach(Fragment f) {
        f.detached = true;
        moveTo(f, Math.min(state, CREATED));
    }

    void remove(Fragment f) {
        moveTo(f, 0);
        added.remove(f);
    }

    /**
     * No saved-state check is made here, unlike AndroidX, where a commit after onSaveInstanceState
     * throws IllegalStateException.
     */
    void enqueue(BackStackRecord record) {
        pending.add(record);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                execPendingActions();
            }
        });
    }

    void execPendingActions() {
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
    }

    void dispatch(int target) {
        state = target;
        for (Fragment f : new ArrayList<>(added)) {
            moveTo(f, f.detached ? Math.min(target, CREATED) : target);
        }
    }

    FragmentActivity host() {
        return parent != null ? parent.host : activity;
    }

    ViewGroup findContainer(int id) {
        if (id == 0) {
            return null;
        }
        View root = parent != null ? parent.mView : null;
        View found = root != null ? root.findViewById(id) : host().findViewById(id);
        return found instanceof ViewGroup ? (ViewGroup) found : null;
    }

    /**
     * mCalled is never checked here, unlike AndroidX, which throws SuperNotCalledException when a
     * lifecycle override does not call super.
     */
    void moveTo(Fragment f, int target) {
        if (f.state < target) {
            if (f.state == 0) {
                f.host = host();
                // onAttach is never called and savedInstanceState is always null, while AndroidX
                // calls onAttach before onCreate.
                f.onCreate(null);
                f.state = CREATED;
            }
            if (target >= VIEW_CREATED && f.state < VIEW_CREATED) {
                ViewGroup container = f.container != null ? f.container : findContainer(f.containerId);
                f.container = container;
                f.mView = f.onCreateView(f.host.getLayoutInflater(), container, null);
                if (f.mView != null) {
                    if (container != null && f.mView.getParent() == null) {
                        container.addView(f.mView);
                    }
                    f.onViewCreated(f.mView, null);
                }
                f.state = VIEW_CREATED;
            }
            if (target >= STARTED && f.state < STARTED) {
                f.onStart();
                f.state = STARTED;
            }
            if (target >= RESUMED && f.state < RESUMED) {
                f.onResume();
                f.state = RESUMED;
            }
            if (f.child != null) {
                f.child.dispatch(f.state);
            }
        } else if (f.state > target) {
            if (f.child != null) {
                f.child.dispatch(target);
            }
            if (f.state > STARTED && target <= STARTED) {
                f.onPause();
                f.state = STARTED;
            }
            if (f.state > VIEW_CREATED && target <= VIEW_CREATED) {
                f.onStop();
                f.state = VIEW_CREATED;
            }
            if (f.state > CREATED && target <= CREATED) {
                f.onDestroyView();
                if (f.mView != null && f.container != null) {
                    f.container.removeView(f.mView);
                }
                f.mView = null;
                f.state = CREATED;
            }
            if (f.state > 0 && target <= 0) {
                f.onDestroy();
                f.state = 0;
                f.host = null;
            }
        }
    }
}
