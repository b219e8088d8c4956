/*
 * UI event that carries an error message string.
 */
package com.rennotor.ringover.ui.conversations;

public final class ErrorEvent2 extends UiEvent {
    public final String message;

    public ErrorEvent2(String message) {
        this.message = message;
    }
}
