package com.rennotor.ringover.ui.conversations.external;

import com.rennotor.appcore.sipmanager.SipManager;

/**
 * Action 0 stores the filters in a coroutine on the view model; any other value marks the filters
 * as not loaded.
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
                viewModel.filtersLoaded.setValue(Boolean.FALSE);
                break;
        }
    }
}
