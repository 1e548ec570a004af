// Stand-in for com.ogaclejapan.smarttablayout.SmartTabLayout (not served as a jar): only the members this app calls.
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.pager.ViewPagerAdapter;

/**
 * One tab per pager page, titled by the adapter's getPageTitle in white, as wide as its title, in a
 * strip that scrolls sideways (stretched when it fits); a tap selects that page, shown bold.
 */
public class SmartTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    ViewPager viewPager;
    final LinearLayout strip;
    final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }
    };

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        // attrs goes only to the scroll view: none of the library's stl_ attributes is read, and
        // unlike the library no indicator or divider is drawn under the tabs.
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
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
        strip.removeAllViews();
        ViewPagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setPadding(24, 0, 24, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
            // The alpha and typeface changes are this stub's own; the library only toggles each
            // tab's selected state.
            strip.getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
            ((TextView) strip.getChildAt(i)).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        final View tab = strip.getChildAt(position);
        if (tab != null) {
            post(() -> scrollTo(tab.getLeft(), 0));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
