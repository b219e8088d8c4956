package com.rennotor.ringover.ui.conversations.omnichannel;

import java.util.List;

import com.rennotor.ringover.ui.dialogs.ChooseIvrsCallback;

/**
 * Receives the star list chosen through ChooseIvrsCallback and passes it to the filters activity's
 * view model through updateCallLogsFiltersStars.
 */
public final class StarListListener implements ChooseIvrsCallback {

	public final ConversationsChannelFiltersActivity activity;

	public StarListListener(ConversationsChannelFiltersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIvrsSelected(List starList) {
		e7.t0_2.l(starList, "starList");
		activity.getViewModel().updateCallLogsFiltersStars(starList);
	}
}
