/*
 * An RxJava Action bound to a ChannelConversationMessagesViewModelImpl; its type decides whether
 * running it clears loading flags or triggers a new fetch.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import e7.Intrinsics;
import io.reactivex.functions.Action;

public final class ConversationRunnable implements Action {
    // Selects which loading state is reset
    public final int type;
    public final ChannelConversationMessagesViewModelImpl owner;

    public ConversationRunnable(ChannelConversationMessagesViewModelImpl channelConversationMessagesViewModelImpl, int type) {
        this.type = type;
        this.owner = channelConversationMessagesViewModelImpl;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.loadingLiveData.postValue(Boolean.FALSE);
                return;
            // Type 4 reloads messages from the API with the argument true instead of clearing any
            // flag.
            case 4:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getChannelConversationMessagesFromApi(true);
                return;
            // Types 2, 3 and 5 upward also clear loadingPaging after hiding the loading indicator;
            // postValue lets this run from any thread.
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.loadingLiveData.postValue(Boolean.FALSE);
                owner.loadingPaging = false;
                return;
        }
    }
}
