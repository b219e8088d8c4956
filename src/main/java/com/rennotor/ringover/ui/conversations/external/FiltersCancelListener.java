/*
 * Cancel listener for the date picker dialogs of ConversationsExternalFiltersActivity: when a
 * picker is cancelled, it asks the activity's view model to drop the pending custom date through
 * cancelSetCustomDate. Every type value reaches that same call, so the type only selects a branch
 * and never the outcome.
 */
package com.rennotor.ringover.ui.conversations.external;

import android.content.DialogInterface;
import com.rennotor.ringover.ui.account.groups.ActivityCompanion;

public final class FiltersCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Fixed at construction; any int is accepted, not just 0 or 1.
     */
    public final int type;
    public final ConversationsExternalFiltersActivity activity;

    public FiltersCancelListener(ConversationsExternalFiltersActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ConversationsExternalFiltersActivity activity = this.activity;
        // Both date pickers (0 the first day, 1 the last day) cancel the custom date the same way.
        switch (this.type) {
            case 0: {
                ActivityCompanion companion = ConversationsExternalFiltersActivity.Companion;
                // The view model is fetched from the activity at cancel time; the listener does
                // not hold it.
                activity.getViewModel().cancelSetCustomDate();
                return;
            }
            default: {
                ActivityCompanion companion = ConversationsExternalFiltersActivity.Companion;
                activity.getViewModel().cancelSetCustomDate();
                return;
            }
        }
    }
}
