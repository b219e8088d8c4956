/*
 * UI event subtype that is created from a message string.
 */
package com.rennotor.ringover.ui.components;

public final class MessageUiEvent extends UiEvent {
    public MessageUiEvent(String message) {
        super();
    }
}
