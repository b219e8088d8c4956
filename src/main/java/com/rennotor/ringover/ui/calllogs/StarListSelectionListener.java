/*
 * Receives the list chosen through the ChooseIvrsCallback and forwards it unchanged to the filters
 * activity's view model as its star list, via updateStars.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.ringover.ui.account.groups.AccountGroupsTag;
import com.rennotor.ringover.ui.dialogs.ChooseIvrsCallback;

import e7.Intrinsics;

import java.util.List;

public final class StarListSelectionListener implements ChooseIvrsCallback {

    public final CallLogsFiltersActivity activity;

    @Override
    public final void onIvrsSelected(List list) {
        Intrinsics.checkNotNullParameter(list, "starList");
        AccountGroupsTag companion = CallLogsFiltersActivity.Companion;
        // The activity's view model is looked up on every callback rather than cached.
        this.activity.getViewModel().updateStars(list);
    }

    public StarListSelectionListener(CallLogsFiltersActivity callLogsFiltersActivity) {
        this.activity = callLogsFiltersActivity;
    }
}
