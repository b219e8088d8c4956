/*
 * Deferred action bound to one view model, where code picks what run does: codes 0 and 1 refetch
 * the conversation messages from the API, passing true, and code 2 or any other value sets the
 * loading value to false and clears notificationHandling.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

import kotlin.jvm.internal.Intrinsics;

import actions.ResetAction;

public final class DelayedViewUpdate implements ResetAction {

    /**
     * Fixed at construction; only 0 and 1 differ from the fallback, so code 7 behaves like code 2.
     */
    public final int code;
    public final ChannelConversationGoogleReviewsMessagesViewModelImpl owner;

    public DelayedViewUpdate(ChannelConversationGoogleReviewsMessagesViewModelImpl owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                // Throws before touching the view model if owner is null, a check every branch
                // repeats.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getChannelConversationMessagesFromApi(true);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getChannelConversationMessagesFromApi(true);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // LiveData.setValue must be called on the main thread, so run has to execute there
                // for every code other than 0 and 1.
                owner.loadingLiveData.setValue(Boolean.FALSE);
                owner.notificationHandling = false;
                break;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.loadingLiveData.setValue(Boolean.FALSE);
                owner.notificationHandling = false;
                break;
        }
    }
}
