/*
 * A conversation event that wraps one string value, nothing more.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

public final class ToNumberEvent extends ConversationEvent {

    public final String value;

    public ToNumberEvent(String str) {
        this.value = str;
    }
}
