/*
 * Holds a messages view model and runs one action on it, chosen by kind. Kind 0, kinds above 5 and
 * negative kinds request messages from the API with true; kinds 1 and 5 pass false to
 * loadingLiveData; kinds 2 to 4 do that and also reset loadingPaging.
 */
package com.rennotor.ringover.ui.conversations;

import e7.Intrinsics;
import actions.ResetAction;

public final class ConversationRunnable2 implements ResetAction {
    public final int kind;
    public final ConversationMessagesViewModelImpl owner;

    public ConversationRunnable2(ConversationMessagesViewModelImpl conversationViewModel, int i) {
        this.kind = i;
        this.owner = conversationViewModel;
    }

    /**
     * Runs on the calling thread with no exception handling, so a failure inside the view model
     * call reaches the caller.
     */
    public final void run() {
        int i = this.kind;
        ConversationMessagesViewModelImpl this$0 = this.owner;
        switch (i) {
            case 0:
                Intrinsics.l(this$0, "this$0");
                this$0.getConversationMessagesFromApi(true);
                return;
            case 1:
                Intrinsics.l(this$0, "this$0");
                this$0.loadingLiveData.i(Boolean.FALSE);
                return;
            case 2:
                Intrinsics.l(this$0, "this$0");
                this$0.loadingLiveData.i(Boolean.FALSE);
                // Only kinds 2 to 4 reset the paging flag; kinds 1 and 5 leave it unchanged.
                this$0.loadingPaging = false;
                return;
            case 3:
                Intrinsics.l(this$0, "this$0");
                this$0.loadingLiveData.i(Boolean.FALSE);
                this$0.loadingPaging = false;
                return;
            case 4:
                Intrinsics.l(this$0, "this$0");
                this$0.loadingLiveData.i(Boolean.FALSE);
                this$0.loadingPaging = false;
                return;
            case 5:
                Intrinsics.l(this$0, "this$0");
                this$0.loadingLiveData.i(Boolean.FALSE);
                return;
            default:
                Intrinsics.l(this$0, "this$0");
                this$0.getConversationMessagesFromApi(true);
                return;
        }
    }
}
