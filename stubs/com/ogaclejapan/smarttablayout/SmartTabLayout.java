// Stand-in for com.ogaclejapan.smarttablayout.SmartTabLayout (not served as a jar): only the members this app calls.
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.pager.ViewPagerAdapter;

/** One tab per pager page, titled by the adapter's getPageTitle; a tap selects that page. */
public class SmartTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {
    ViewPager viewPager;
    final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }
    };

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        ViewPagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            try {
                adapter.observable.unregisterObserver(adapterObserver);
            } catch (IllegalStateException notRegistered) {
            }
            adapter.observable.registerObserver(adapterObserver);
        }
        populateTabs();
    }

    void populateTabs() {
        removeAllViews();
        ViewPagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 16, 24, 16);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
