/*
 * Finishes a page load on one of three view models. Kind 0 targets ChannelConversationsViewModel,
 * kind 1 ExternalConversationViewVMImpl and any other kind PushSmsViewVMImpl; viewModel must be of
 * that class or the cast fails.
 */
package com.rennotor.ringover.ui.conversations.components;

public final class ResetFlagRunnable implements actions.ResetAction {
    public final int kind;
    public final boolean resetError;
    public final Object viewModel;

    /**
     * The parameter order (resetError, viewModel, kind) differs from the field order, so callers
     * must pass kind last.
     */
    public ResetFlagRunnable(boolean resetError, Object viewModel, int kind) {
        this.kind = kind;
        this.resetError = resetError;
        this.viewModel = viewModel;
    }

    @Override // actions.ResetAction
    public final void run() {
        switch (this.kind) {
            case 0:
                ChannelConversationsViewModel channelViewModel = (ChannelConversationsViewModel) this.viewModel;
                // When resetError is set, the error state is cleared before the loading flag is
                // dropped. The first two models get Boolean.FALSE; PushSmsViewVMImpl gets null
                // through setValue.
                if (this.resetError) {
                    channelViewModel.errorLiveData.i(Boolean.FALSE);
                }
                channelViewModel.isLoadingPage = false;
                return;
            case 1:
                ExternalConversationViewVMImpl conversationViewModel = (ExternalConversationViewVMImpl) this.viewModel;
                if (this.resetError) {
                    conversationViewModel.errorLiveData.i(Boolean.FALSE);
                }
                conversationViewModel.isLoadingPaging = false;
                return;
            default:
                PushSmsViewVMImpl pushSmsViewModel = (PushSmsViewVMImpl) this.viewModel;
                if (this.resetError) {
                    pushSmsViewModel.getErrorLiveData().setValue(null);
                }
                pushSmsViewModel.loadPaging = false;
                return;
        }
    }
}
