/*
 * ConversationAction subtype carrying a conversation id, kept as a String rather than a number.
 */
package com.rennotor.ringover.ui.conversations.components;

public final class OpenConversationAction extends ConversationAction {
    public final String conversationId;

    public OpenConversationAction(String conversationId) {
        this.conversationId = conversationId;
    }
}
