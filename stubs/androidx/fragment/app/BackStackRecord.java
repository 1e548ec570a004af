// Stand-in for androidx.fragment.app.BackStackRecord, a fragment transaction (AndroidX is not served as a jar): only the members this app calls.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord implements Runnable {
    final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** replace: fragment becomes the only fragment in the view containerId, found by tag. */
    public BackStackRecord replace(int containerId, Fragment fragment, String tag) {
        ops.add(new Object[]{containerId, fragment, tag});
        return this;
    }

    /** commit: runs on the main looper, or when the activity starts if that comes first. */
    public int commit() {
        manager.enqueue(this);
        return -1;
    }

    @Override
    public void run() {
        for (Object[] op : ops) {
            int containerId = (Integer) op[0];
            Fragment fragment = (Fragment) op[1];
            for (Fragment old : new ArrayList<>(manager.added)) {
                if (old != fragment && old.containerId == containerId) {
                    manager.remove(old);
                }
            }
            manager.add(fragment, null, containerId, (String) op[2]);
        }
    }
}
