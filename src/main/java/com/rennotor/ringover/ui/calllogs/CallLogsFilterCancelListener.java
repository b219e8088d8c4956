/*
 * Reacts to cancelling a custom-date dialog in the call log filters screen by calling
 * cancelSetCustomDate on the activity's view model. Both switch branches do the same thing, so
 * variant 0, 1 and any other value behave alike.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.DialogInterface;

import com.rennotor.ringover.ui.account.groups.AccountGroupsTag;

import kotlin.jvm.internal.Intrinsics;

public final class CallLogsFilterCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Only chooses between the two switch branches, which are identical, so its value does not
     * change the outcome.
     */
    public final int variant;
    public final CallLogsFiltersActivity activity;

    public CallLogsFilterCancelListener(CallLogsFiltersActivity callLogsFiltersActivity, int i10) {
        this.variant = i10;
        this.activity = callLogsFiltersActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CallLogsFiltersActivity callLogsFiltersActivity = this.activity;
        switch (this.variant) {
            case 0:
                AccountGroupsTag accountGroupsTag = CallLogsFiltersActivity.Companion;
                // A null activity fails here with NullPointerException before the view model is
                // reached.
                Intrinsics.checkNotNullParameter(callLogsFiltersActivity, "this$0");
                callLogsFiltersActivity.getViewModel().cancelSetCustomDate();
                return;
            default:
                AccountGroupsTag accountGroupsTag2 = CallLogsFiltersActivity.Companion;
                Intrinsics.checkNotNullParameter(callLogsFiltersActivity, "this$0");
                callLogsFiltersActivity.getViewModel().cancelSetCustomDate();
                return;
        }
    }
}
