/*
 * Runs one of several completion actions on an email messages view model, chosen by the index
 * fixed at construction. Each action touches the owner's loadingState, navigationEvents or
 * isFetchingMessages.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import app.logging.Loggers;
import e7.Intrinsics;
import actions.ResetAction;

public final class ChannelActionRunnable implements ResetAction {

    public final int index;
    public final ChannelConversationEmailMessagesViewModelImpl owner;

    public ChannelActionRunnable(ChannelConversationEmailMessagesViewModelImpl channelConversationEmailMessagesViewModelImpl, int i) {
        this.index = i;
        this.owner = channelConversationEmailMessagesViewModelImpl;
    }

    @Override
    public final void run() {
        int i = this.index;
        ChannelConversationEmailMessagesViewModelImpl owner = this.owner;
        // Index 0 passes FALSE to loadingState. Index 1 logs completion and passes
        // CloseEvent.INSTANCE to navigationEvents. Index 2 and every other index do the same as
        // each other: they pass FALSE to loadingState and set isFetchingMessages to false.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.loadingState.i(Boolean.FALSE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Loggers.multiLogger.log("deleteChannelConversationUseCase => completed");
                owner.navigationEvents.i(CloseEvent.INSTANCE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.loadingState.i(Boolean.FALSE);
                owner.isFetchingMessages = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.loadingState.i(Boolean.FALSE);
                owner.isFetchingMessages = false;
                return;
        }
    }
}
