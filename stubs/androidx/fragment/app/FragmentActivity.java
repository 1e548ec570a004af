// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX is not served as a jar): only the members this app calls.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

/** Hosts fragments and moves them along with its own lifecycle. */
public class FragmentActivity extends Activity {
    final FragmentManager fragments = new FragmentManager(this, null);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(FragmentManager.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.execPendingActions();
        fragments.dispatch(FragmentManager.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatch(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(FragmentManager.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(0);
        super.onDestroy();
    }
}
