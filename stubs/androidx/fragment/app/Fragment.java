// Stand-in for androidx.fragment.app.Fragment (AndroidX is not served as a jar): only the members this app calls.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * mCalled is the "super was called" flag the lifecycle callbacks set, mView the root view from
 * onCreateView, mArguments the arguments, getContext() the host context and getActivity() the host
 * activity (both null once detached).
 * FragmentManager drives onCreate(Bundle) -> onCreateView -> onViewCreated(View, Bundle) ->
 * onStart -> onResume, and on the way down onPause -> onStop -> onDestroyView -> onDestroy.
 */
public class Fragment {
    public boolean mCalled;
    public View mView;
    public Bundle mArguments;

    FragmentActivity host;
    FragmentManager manager, child;
    ViewGroup container;
    int containerId, state;
    String tag;
    boolean detached;

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public Context getContext() {
        return host;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public View getView() {
        return mView;
    }

    public FragmentManager getChildFragmentManager() {
        if (child == null) {
            child = new FragmentManager(null, this);
            child.state = state;
        }
        return child;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    /** onPause. */
    public void onPause() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }
}
