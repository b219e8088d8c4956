/*
 * DialogEvent carrying one immutable message string, set at construction.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class ShowError extends DialogEvent {
    public final String message;

    public ShowError(String message) {
        this.message = message;
    }
}
