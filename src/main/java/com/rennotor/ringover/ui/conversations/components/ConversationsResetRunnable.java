/*
 * Resets one piece of an InternalConversationViewModel's state when run. The kind fixed at
 * construction picks the target: 0 sets its loadingPaging field to false, and any other value
 * posts false to its error LiveData.
 */
package com.rennotor.ringover.ui.conversations.components;

import kotlin.jvm.internal.Intrinsics;
import actions.ResetAction;

public final class ConversationsResetRunnable implements ResetAction {
    public final int kind;
    public final InternalConversationViewModel owner;

    /**
     * Stores both values without checks; a null owner is only rejected when run() executes.
     */
    public ConversationsResetRunnable(InternalConversationViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        InternalConversationViewModel owner = this.owner;
        // kind selects which flag of the view model gets reset
        switch (kind) {
            case 0:
                // Throws if owner was null, so the failure shows up at run time, not when the
                // runnable is built.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.loadingPaging = false;
                return;
            // Every kind except 0, including negative values, lands here, so only kind 0 ever
            // touches loadingPaging.
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getErrorLiveData().setValue(Boolean.FALSE);
                return;
        }
    }
}
