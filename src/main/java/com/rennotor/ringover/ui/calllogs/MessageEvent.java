/*
 * A CallLogUiState carrying a text string; the constructor does no null check.
 */
package com.rennotor.ringover.ui.calllogs;

public final class MessageEvent extends CallLogUiState {
    public final String text;

    public MessageEvent(String text) {
        this.text = text;
    }
}
