// Stand-in for androidx.fragment.app.Fragment (AndroidX is not served as a jar): only the members this app calls, under the obfuscated names it calls them by.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * F is the "super was called" flag the lifecycle callbacks set, H the root view from onCreateView,
 * i the arguments, i() the host context and f() the host activity (both null once detached).
 * FragmentManager drives onCreate(Bundle) -> onCreateView -> onViewCreated(View, Bundle) ->
 * onStart -> onResume, and on the way down P() (onPause) -> onStop -> onDestroyView -> onDestroy.
 */
public class Fragment {
    public boolean F;
    public View H;
    public Bundle i;

    FragmentActivity host;
    FragmentManager manager, child;
    ViewGroup container;
    int containerId, state;
    String tag;
    boolean detached;

    public void setArguments(Bundle args) {
        i = args;
    }

    public Context i() {
        return host;
    }

    public FragmentActivity f() {
        return host;
    }

    public View getView() {
        return H;
    }

    public FragmentManager getChildFragmentManager() {
        if (child == null) {
            child = new FragmentManager(null, this);
            child.state = state;
        }
        return child;
    }

    public void onCreate(Bundle savedInstanceState) {
        F = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        F = true;
    }

    public void onResume() {
        F = true;
    }

    /** onPause. */
    public void P() {
        F = true;
    }

    public void onStop() {
        F = true;
    }

    public void onDestroyView() {
        F = true;
    }

    public void onDestroy() {
        F = true;
    }
}
