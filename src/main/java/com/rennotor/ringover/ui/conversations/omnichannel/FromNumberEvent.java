/*
 * A conversation event that carries a single string value.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

public final class FromNumberEvent extends ConversationEvent {
    public final String value;

    public FromNumberEvent(String str) {
        this.value = str;
    }
}
