/*
 * Event object carrying a conversation id and a label, both fixed at construction; the label is
 * not checked for null.
 */
package com.rennotor.ringover.ui.conversations;

public final class ConversationIdentity extends UiEvent {
    public final long conversationId;
    public final String label;

    public ConversationIdentity(long conversationId, String label) {
        this.conversationId = conversationId;
        this.label = label;
    }
}
