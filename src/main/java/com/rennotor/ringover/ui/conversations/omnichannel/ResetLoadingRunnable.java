/*
 * An RxJava Action that sets numbersState of the new-conversation view model to false when run.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import e7.Intrinsics;
import io.reactivex.functions.Action;

public final class ResetLoadingRunnable implements Action {
    // Every variant performs the same reset
    public final int type;
    public final NewChannelConversationViewModelImpl viewModel;

    public ResetLoadingRunnable(NewChannelConversationViewModelImpl newChannelConversationViewModelImpl, int type) {
        this.type = type;
        this.viewModel = newChannelConversationViewModelImpl;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Uses setValue rather than postValue, so run must execute on the main thread or LiveData
        // throws.
        viewModel.numbersState.setValue(Boolean.FALSE);
    }
}
