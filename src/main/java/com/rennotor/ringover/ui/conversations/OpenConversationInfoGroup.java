package com.rennotor.ringover.ui.conversations;

/**
 * Asks the screen to show the information of the group conversation.
 */
public final class OpenConversationInfoGroup extends UiEvent {
    public final long conversationId;

    public OpenConversationInfoGroup(long conversationId) {
        this.conversationId = conversationId;
    }
}
