/*
 * A ConversationsUiState carrying one conversation id, fixed when the state is constructed.
 */
package com.rennotor.ringover.ui.conversations.components;

public final class ConversationIdState extends ConversationsUiState {
    public final long conversationId;

    public ConversationIdState(long conversationId) {
        this.conversationId = conversationId;
    }
}
