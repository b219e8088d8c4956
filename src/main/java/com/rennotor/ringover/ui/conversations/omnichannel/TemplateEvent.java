/*
 * A conversation event holding one string value and no logic.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

public final class TemplateEvent extends ConversationEvent {
    public final String value;

    public TemplateEvent(String str) {
        this.value = str;
    }
}
