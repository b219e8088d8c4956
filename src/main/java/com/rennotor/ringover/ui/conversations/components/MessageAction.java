/*
 * ConversationAction subtype that carries one message string, fixed at construction.
 */
package com.rennotor.ringover.ui.conversations.components;

public final class MessageAction extends ConversationAction {
    public final String message;

    public MessageAction(String message) {
        this.message = message;
    }
}
