/*
 * Event object bundling a conversation type, the raw conversation message response and its list
 * item view object, all held in final fields.
 */
package com.rennotor.ringover.ui.conversations;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationMessageEvent extends UiEvent {
    public final RingoverApiResponse.ConversationResponse.ConversationType conversationType;
    public final RingoverApiResponse.ConversationMessageResponse message;
    public final ConversationMessageItemViewObject itemViewObject;

    public ConversationMessageEvent(RingoverApiResponse.ConversationResponse.ConversationType conversationType, RingoverApiResponse.ConversationMessageResponse conversationMessageResponse, ConversationMessageItemViewObject conversationMessageItemViewObject) {
        // The message and the item view object must be non-null, or a NullPointerException naming
        // message or itemVo is thrown. The conversation type is not checked and may be null.
        Intrinsics.checkNotNullParameter(conversationMessageResponse, "message");
        Intrinsics.checkNotNullParameter(conversationMessageItemViewObject, "itemVo");
        this.conversationType = conversationType;
        this.message = conversationMessageResponse;
        this.itemViewObject = conversationMessageItemViewObject;
    }
}
