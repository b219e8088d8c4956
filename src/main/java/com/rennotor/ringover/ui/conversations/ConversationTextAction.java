/*
 * Immutable UiEvent carrying one string value, stored as given.
 */
package com.rennotor.ringover.ui.conversations;

public final class ConversationTextAction extends UiEvent {

    public final String value;

    public ConversationTextAction(String value) {
        this.value = value;
    }
}
