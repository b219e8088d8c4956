/*
 * When a dialog is cancelled, calls cancelSetCustomDate on the view model of the filters activity
 * it was built with. The dialog argument itself is not used.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.content.DialogInterface;

public final class FilterCancelListener implements DialogInterface.OnCancelListener {

	public final int action;
	public final ConversationsChannelFiltersActivity activity;

	public FilterCancelListener(ConversationsChannelFiltersActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		e7.t0_2.l(activity, "this$0");
		activity.getViewModel().cancelSetCustomDate();
	}
}
