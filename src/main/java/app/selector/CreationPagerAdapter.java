/*
 * Gives a fragment pager its pages from the public items list. Each CreationOption is both the
 * page fragment and the source of its tab title. Until items is set, the pager shows no pages.
 */
package app.selector;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.base.CreationOption;

/**
 * The my-creations tabs: one CreationOption per tool, titled by getTitle().
 */
public class CreationPagerAdapter extends FragmentPagerAdapter {

    /**
     * This is assigned from outside. Replacing it takes effect only after notifyDataSetChanged.
     */
    public List<CreationOption> items;

    public CreationPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items == null ? "" : items.get(position).getTitle();
    }
}
