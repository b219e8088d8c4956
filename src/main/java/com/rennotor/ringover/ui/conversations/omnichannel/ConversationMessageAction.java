/*
 * Conversation event that carries a message response together with its item view object. Both
 * constructor arguments go through Kotlin's not-null check, so passing null for either one fails
 * at construction and no instance holds a null field.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationMessageAction extends ConversationEvent {
    public final RingoverApiResponse.ChannelConversationMessageResponse message;
    public final ConversationMessageItemViewObject itemVo;

    public ConversationMessageAction(RingoverApiResponse.ChannelConversationMessageResponse message, ConversationMessageItemViewObject itemVo) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(itemVo, "itemVo");
        this.message = message;
        this.itemVo = itemVo;
    }
}
