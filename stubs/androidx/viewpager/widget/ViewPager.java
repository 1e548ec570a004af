// Stand-in for androidx.viewpager.widget.ViewPager (AndroidX is not served as a jar): only the members this app calls.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.pager.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shows one page at a time (no swiping): pages within the offscreen limit of the current one are
 * kept instantiated and their views stay attached, only the current page's view is visible.
 */
public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    ViewPagerAdapter adapter;
    int currentItem;
    int offscreenPageLimit = 1;
    final TreeMap<Integer, Object> items = new TreeMap<>();
    final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ViewPagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.observer = null;
            for (Map.Entry<Integer, Object> e : items.entrySet()) {
                this.adapter.destroyItem(this, e.getKey(), e.getValue());
            }
            items.clear();
            removeAllViews();
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populate();
                }
            };
            populate();
        }
    }

    public ViewPagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here, whereas the library clamps it to the first or last
        // page.
        if (adapter == null || item < 0 || item >= adapter.getCount()) {
            return;
        }
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        if (changed) {
            for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                // Only onPageSelected is ever called here; the library also reports onPageScrolled
                // and onPageScrollStateChanged while it moves between pages.
                l.onPageSelected(item);
            }
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        adapter.startUpdate(this);
        for (Iterator<Map.Entry<Integer, Object>> it = items.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> e = it.next();
            if (e.getKey() >= count || Math.abs(e.getKey() - currentItem) > offscreenPageLimit) {
                it.remove();
                adapter.destroyItem(this, e.getKey(), e.getValue());
            }
        }
        for (int i = Math.max(0, currentItem - offscreenPageLimit); i < count && i <= currentItem + offscreenPageLimit; i++) {
            if (!items.containsKey(i)) {
                items.put(i, adapter.instantiateItem(this, i));
            }
        }
        adapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) {
            // Pages kept alive beside the current one are set GONE here, while the library keeps
            // them visible, laid out next to the current page.
            getChildAt(i).setVisibility(isCurrent(getChildAt(i)) ? VISIBLE : GONE);
        }
    }

    boolean isCurrent(View view) {
        Object current = items.get(currentItem);
        return adapter == null || current != null && adapter.isViewFromObject(view, current);
    }

    /** A page's view is shown only while its page is current. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        child.setVisibility(isCurrent(child) ? VISIBLE : GONE);
        super.addView(child, index, params);
    }
}
