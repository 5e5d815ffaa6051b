/*
 * Supplies a fixed, caller-owned list of fragments to a ViewPager by index, and reports zero pages
 * when the list is null.
 */
package com.melriza.mljcaz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the given fragments in list order.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> frag) {
        super(fm);
        this.fragList = frag;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance, so each position always maps to the same fragment
        // object.
        return fragList.get(position);
    }

    @Override
    public int getCount() {
        return fragList == null ? 0 : fragList.size();
    }
}
