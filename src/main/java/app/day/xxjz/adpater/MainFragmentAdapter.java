/*
 * Gives the home's ViewPager one page, titled "为你推荐"; getItem ignores position and builds a new
 * WnTJFragment whenever the pager asks for one.
 */
package app.day.xxjz.adpater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.day.xxjz.fragment.WnTJFragment;

/**
 * The home's tab pages: the recommended jobs.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {

    public MainFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new WnTJFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "为你推荐";
    }
}
