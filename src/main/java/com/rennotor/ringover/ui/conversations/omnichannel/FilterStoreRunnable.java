/*
 * Runs one of two actions on a filters view model, picked by the index given at construction.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.appcore.sipmanager.SipManager;
import e7.Intrinsics;
import actions.ResetAction;

public final class FilterStoreRunnable implements ResetAction {

    public final int index;
    public final ConversationsChannelFiltersViewModelImpl viewModel;

    @Override
    public final void run() {
        int i = this.index;
        ConversationsChannelFiltersViewModelImpl viewModel = this.viewModel;
        // Index 0 passes FALSE to showEvents. Every other index, not just 1, hands the view model
        // and a new storeFilters$3$1 object, built with a null second argument, to SipManager.n.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.showEvents.i(Boolean.FALSE);
                return;
            default:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                SipManager.n(viewModel, new ConversationsChannelFiltersViewModelImpl$storeFilters$3$1(viewModel, null));
                return;
        }
    }

    public FilterStoreRunnable(ConversationsChannelFiltersViewModelImpl viewModelImpl, int i) {
        this.index = i;
        this.viewModel = viewModelImpl;
    }
}
