package com.rennotor.ringover.ui.conversations;

/**
 * An error to show the user as a toast, with its message.
 */
public final class UiEventAppError extends UiEvent {
    public final String message;

    public UiEventAppError(String message) {
        this.message = message;
    }
}
