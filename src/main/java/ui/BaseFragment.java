package ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's tab pages: the fragment callbacks reach the no-argument onCreate() and
 * onViewCreated() the pages override (arguments in mArguments, root view in mView); getTitle() names the tab.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
    }

    public void onCreate() {
    }

    public void onViewCreated() {
    }

    public abstract String getTitle();
}
