/*
 * An EmailUiState carrying one message string; the constructor accepts null.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public final class ErrorState extends EmailUiState {
    public final String message;

    public ErrorState(String str) {
        this.message = str;
    }
}
