// Stand-in for androidx.fragment.app.FragmentPagerAdapter (AndroidX is not served as a jar): only the members this app calls.
package androidx.fragment.app;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import app.pager.ViewPagerAdapter;

/** Each page is the fragment getItem gives, added to the pager; a page out of reach loses its view only. */
public abstract class FragmentPagerAdapter extends ViewPagerAdapter {
    public final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (fragment != null) {
            manager.add(fragment, container, container.getId(), "android:switcher:" + container.getId() + ":" + position);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            manager.detach((Fragment) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object != null && ((Fragment) object).mView == view;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
