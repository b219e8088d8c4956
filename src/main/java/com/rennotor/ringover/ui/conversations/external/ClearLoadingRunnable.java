/*
 * Implements r9.a_2 with a run method that passes Boolean.FALSE to the view model's contactState
 * through its i method, whatever the action value; the action chosen at construction picks a
 * switch branch but not the outcome.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class ClearLoadingRunnable implements r9.a_2 {
    public final int action;
    public final NewConversationExternalViewModelImpl viewModel;

    public ClearLoadingRunnable(NewConversationExternalViewModelImpl viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        NewConversationExternalViewModelImpl viewModel = this.viewModel;
        switch (this.action) {
            case 0:{
                // Case 0, case 1 and the default all make this same call, so an action of 5 or -1
                // behaves like 0.
                viewModel.contactState.i(Boolean.FALSE);
                return;
            }
            case 1:{
                viewModel.contactState.i(Boolean.FALSE);
                return;
            }
            default:{
                viewModel.contactState.i(Boolean.FALSE);
                return;
            }
        }
    }
}
