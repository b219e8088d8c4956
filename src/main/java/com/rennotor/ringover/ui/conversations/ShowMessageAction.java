/*
 * Conversation action that carries a message string to show.
 */
package com.rennotor.ringover.ui.conversations;

public final class ShowMessageAction extends ConversationAction {
    public final String message;

    public ShowMessageAction(String message) {
        this.message = message;
    }
}
