/*
 * Conversation event holding one text string, stored without a null check.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

public final class CopyTextAction extends ConversationEvent {
    public final String text;

    public CopyTextAction(String text) {
        this.text = text;
    }
}
