/*
 * A ListState naming one conversation by numeric id and API conversation type; both fields are set
 * once and neither is checked in the constructor.
 */
package com.rennotor.ringover.ui.conversations.components;

import com.rennotor.appcore.network.RingoverApiResponse;

public final class ConversationState extends ListState {

    public final long conversationId;

    public final RingoverApiResponse.ConversationResponse.ConversationType conversationType;

    public ConversationState(long conversationId, RingoverApiResponse.ConversationResponse.ConversationType conversationType) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
    }
}
