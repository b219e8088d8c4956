/*
 * Routes a click on the call log filters screen to one view model action chosen by the type given
 * at construction. Type 0 calls clickOnClearFilters, 1 calls clickOnBack, 2 calls
 * clickOnFilterAddStars and 3 calls clickOnFilterAddIvr. Any other value calls
 * clickOnFilterAddTags. The view model is fetched from the activity on each click, so the listener
 * keeps nothing beyond the type and the activity.
 */
package com.rennotor.ringover.ui.calllogs;

import android.view.View;

import com.rennotor.ringover.ui.account.groups.AccountGroupsTag;

import kotlin.jvm.internal.Intrinsics;

/**
 * Values 0 to 3 pick reset, validate, stars or standards; any other value opens tag selection.
 */
public final class FilterClickListener implements View.OnClickListener {

    public final int type;

    /**
     * Checked for null on each click and not at construction, so a null activity fails only when a
     * view is clicked.
     */
    public final CallLogsFiltersActivity activity;

    public FilterClickListener(CallLogsFiltersActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CallLogsFiltersActivity activity = this.activity;
        switch (this.type) {
            case 0:
                AccountGroupsTag accountGroupsTag = CallLogsFiltersActivity.ACCOUNT_GROUPS_TAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().clickOnClearFilters();
                return;
            case 1:
                AccountGroupsTag accountGroupsTag2 = CallLogsFiltersActivity.ACCOUNT_GROUPS_TAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().clickOnBack();
                return;
            case 2:
                AccountGroupsTag accountGroupsTag3 = CallLogsFiltersActivity.ACCOUNT_GROUPS_TAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().clickOnFilterAddStars();
                return;
            case 3:
                AccountGroupsTag accountGroupsTag4 = CallLogsFiltersActivity.ACCOUNT_GROUPS_TAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().clickOnFilterAddIvr();
                return;
            default:
                AccountGroupsTag accountGroupsTag5 = CallLogsFiltersActivity.ACCOUNT_GROUPS_TAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().clickOnFilterAddTags();
                return;
        }
    }
}
