/*
 * One click listener class serves several buttons of ConversationsExternalFiltersActivity, and the
 * type given at construction picks which filters view model method a click calls. Each click looks
 * up the view model through the activity and forwards the action with no arguments, so all filter
 * state stays in the view model. The listener itself stores and returns nothing, so only the view
 * model is affected by the order of clicks.
 */
package com.rennotor.ringover.ui.conversations.external;

import android.view.View;
import com.rennotor.ringover.ui.account.groups.ActivityCompanion;

public final class FiltersClickListener implements View.OnClickListener {
    /**
     * Final, so an instance keeps one action; giving a button another action needs a new listener.
     */
    public final int type;
    public final ConversationsExternalFiltersActivity activity;

    /**
     * Takes the activity before the type; for example, new FiltersClickListener(activity, 4) makes
     * each click call clickOnFilterUnread.
     */
    public FiltersClickListener(ConversationsExternalFiltersActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConversationsExternalFiltersActivity activity = this.activity;
        // Mapping: 0 reset, 1 validate (the filters are stored as they change, so it goes back), 2 the
        // standards picker, 3 the numbers picker, 4 unread status, 5 custom period. Any other value,
        // negative ones included, goes back, so an unmapped type acts as back.
        switch (this.type) {
            case 0: {
                ActivityCompanion companion = ConversationsExternalFiltersActivity.Companion;
                // Reset goes through the view model alone; the listener changes no views directly.
                activity.getViewModel().clickOnClearFilters();
                return;
            }
            case 1: {
                ActivityCompanion companion = ConversationsExternalFiltersActivity.Companion;
                activity.getViewModel().clickOnBack();
                return;
            }
            case 2: {
                ActivityCompanion companion = ConversationsExternalFiltersActivity.Companion;
                activity.getViewModel().clickOnFilterIvrsCustom();
                return;
            }
            case 3: {
                ActivityCompanion companion = ConversationsExternalFiltersActivity.Companion;
                activity.getViewModel().clickOnFilterNumbersCustom();
                return;
            }
            case 4: {
                ActivityCompanion companion = ConversationsExternalFiltersActivity.Companion;
                activity.getViewModel().clickOnFilterUnread();
                return;
            }
            case 5: {
                ActivityCompanion companion = ConversationsExternalFiltersActivity.Companion;
                activity.getViewModel().clickOnFilterCustomDate();
                return;
            }
            default: {
                ActivityCompanion companion = ConversationsExternalFiltersActivity.Companion;
                activity.getViewModel().clickOnBack();
                return;
            }
        }
    }
}
