/*
 * Serves a fixed list of fragments to a ViewPager by position: the page count is the list size,
 * and each index always returns the same fragment object. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, and the other pages
 * stay started.
 */
package com.rennotor.ringover.ui.dialogs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the in-call contact sheets' ViewPager, one fragment per tab, in the order given.
 */
public final class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, List fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
