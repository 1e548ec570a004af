/*
 * Supplies the pages of a tabbed pager from a list of BaseFragment instances, using each
 * fragment's getTitle as the tab label. A null list gives zero pages and an empty title.
 */
package app.selector;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ui.BaseFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<BaseFragment> items;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Unreachable in normal paging, since getCount is 0 while items is null.
        if (items == null) {
            return null;
        }
        return items.get(position);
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
