/*
 * Forwards tab selection from a TabLayout to the owner's ViewPager, moving the pager to the page
 * at the selected tab's position, so tab N opens page N. Reselecting a tab does nothing, and
 * unselecting one only checks its argument.
 */
package com.rennotor.ringover.ui.dialogs;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.tabs.TabLayout;

/**
 * One tab callback used by two sheets. tabIndex picks the owner type: 0 means
 * InCallExternalContactBottomSheetDialog, any other value means InCallTeamContactBottomSheetDialog. A
 * mismatched owner fails on the cast.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    /**
     * The sheet whose binding holds the pager; its runtime type must match tabIndex.
     */
    public final BaseBottomSheet owner;

    public TabSelectionListener(BaseBottomSheet baseBottomSheet, int index) {
        this.tabIndex = index;
        this.owner = baseBottomSheet;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public final int tabIndex;

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Both branches read the binding when a tab is selected, not at construction, so the
        // listener can be created before the view exists. A binding that is still null when a tab
        // is selected throws an uninitialized-property exception.
        int index = this.tabIndex;
        BaseBottomSheet baseBottomSheet = this.owner;
        switch (index) {
            case 0:
                // Throws if tab is null.
                Intrinsics.checkNotNullParameter(tab, "tab");
                android.support.v4.media.o_2 binding = ((InCallExternalContactBottomSheetDialog) baseBottomSheet).binding;
                if (binding != null) {
                    ((ViewPager) binding.i).setCurrentItem(tab.getPosition());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(tab, "tab");
                android.support.v4.media.o_2 binding2 = ((InCallTeamContactBottomSheetDialog) baseBottomSheet).binding;
                if (binding2 != null) {
                    ((ViewPager) binding2.i).setCurrentItem(tab.getPosition());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Both cases only check that tab is non-null; unselecting a tab never changes the page.
        switch (this.tabIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(tab, "tab");
                return;
            default:
                Intrinsics.checkNotNullParameter(tab, "tab");
                return;
        }
    }
}
