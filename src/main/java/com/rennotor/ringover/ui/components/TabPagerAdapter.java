/*
 * ViewPager2 adapter that serves prebuilt fragments from a list. It is hosted either by an
 * activity's fragment manager or by a fragment's child manager, each tied to the host's lifecycle.
 */
package com.rennotor.ringover.ui.components;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentStateAdapter {

    // 0: hosted by an activity, 1: hosted by a fragment.
    public final int mode;
    public final ArrayList items;

    public TabPagerAdapter(FragmentActivity fragmentActivity, ArrayList items) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
        mode = 0;
        this.items = items;
    }

    public TabPagerAdapter(Fragment fragment, ArrayList items) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        mode = 1;
        this.items = items;

    }

    @Override
    public final int getItemCount() {
        // Both modes return the list size.
        switch (mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one; items must be Fragment objects, and a
        // position outside the list throws.
        return (Fragment) this.items.get(position);
    }
}
