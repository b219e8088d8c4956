package com.rennotor.ringover.ui.conversations.external;

import com.rennotor.appcore.sipmanager.SipManager;

/**
 * Action 0 clears the loading flag after a short delay, in a coroutine on the view model; any
 * other value clears it at once.
 */
public final class FilterStoreRunnable implements r9.a_2 {
    
    public final ConversationsExternalFiltersViewModel viewModel;
    public final int action;

    public FilterStoreRunnable(ConversationsExternalFiltersViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0:
                SipManager.launch(viewModel, new ConversationsExternalFiltersViewModelImplStoreFilters31(viewModel));
                break;
            default:
                viewModel.filtersLoading.setValue(Boolean.FALSE);
                break;
        }
    }
}
