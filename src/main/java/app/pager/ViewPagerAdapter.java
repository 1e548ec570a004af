/*
 * Abstract adapter supplying pages to a pager: the count, page creation and removal around update
 * passes, titles and state restore. Changes are announced to one directly held observer and then
 * to every observer registered on the shared observable.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerAdapter {
    public final DataSetObservable observable;
    /**
     * The single directly notified observer. It may be null, in which case only the observable's
     * observers hear of changes.
     */
    public DataSetObserver observer;

    public ViewPagerAdapter() {
        super();
        observable = new DataSetObservable();
    }

    public abstract int getCount();

    public abstract void startUpdate(ViewGroup container);
    public abstract Object instantiateItem(ViewGroup container, int position);
    public abstract boolean isViewFromObject(View view, Object object);
    public abstract void destroyItem(ViewGroup container, int position, Object object);
    public abstract void finishUpdate(ViewGroup container);

    public void notifyDataSetChanged() {
        // The lock on this adapter guards reading the observer while it is called, against a
        // concurrent reassignment under the same lock.
        synchronized (this) {
            if (observer != null) {
                observer.onChanged();
            }
        }
        // Called outside the lock, after the direct observer, so registered observers hear of the
        // change second.
        observable.notifyChanged();
    }

    public abstract CharSequence getPageTitle(int position);

    public abstract void restoreState(Parcelable state, ClassLoader loader);
}
