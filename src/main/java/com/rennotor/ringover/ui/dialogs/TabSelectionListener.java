package com.rennotor.ringover.ui.dialogs;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;
import tabsupport.TabSelectionCallback;

/**
 * One tab callback used by two sheets. tabIndex picks the owner type: 0 means
 * ExternalContactBottomSheetDialog, any other value means TeamContactBottomSheetDialog. A
 * mismatched owner fails on the cast.
 */
public final class TabSelectionListener implements TabSelectionCallback {
    public final BaseBottomSheet owner;

    public TabSelectionListener(BaseBottomSheet baseBottomSheet, int index) {
        this.tabIndex = index;
        this.owner = baseBottomSheet;
    }

    @Override
    public final void onTabReselected(com.google.android.material.tabs.b_2 tab) {
    }

    public final int tabIndex;

    @Override
    public final void onTabSelected(com.google.android.material.tabs.b_2 tab) {
        int index = this.tabIndex;
        BaseBottomSheet baseBottomSheet = this.owner;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(tab, "tab");
                android.support.v4.media.o_2 binding = ((ExternalContactBottomSheetDialog) baseBottomSheet).binding;
                if (binding != null) {
                    ((ViewPager) binding.i).setCurrentItem(tab.d);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(tab, "tab");
                android.support.v4.media.o_2 binding2 = ((TeamContactBottomSheetDialog) baseBottomSheet).binding;
                if (binding2 != null) {
                    ((ViewPager) binding2.i).setCurrentItem(tab.d);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    @Override
    public final void onTabUnselected(com.google.android.material.tabs.b_2 tab) {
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
