/*
 * Routes a click to the filters activity's view model, picking the call by the action code given
 * at construction.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {

	public final int action;
	public final ConversationsChannelFiltersActivity activity;

	public FilterClickListener(ConversationsChannelFiltersActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Action 0 calls clickOnFilterStatusUnread. Any other value, such as 1, calls
		// clickOnSecondaryFilter.
		switch (action) {
			case 0:
				activity.getViewModel().clickOnFilterStatusUnread();
				return;
			default:
				activity.getViewModel().clickOnSecondaryFilter();
				return;
		}
	}
}
