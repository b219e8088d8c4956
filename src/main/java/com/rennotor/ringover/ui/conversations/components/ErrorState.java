/*
 * A ListState carrying an error message, passed through e7.t0_2.l on construction.
 */
package com.rennotor.ringover.ui.conversations.components;

public final class ErrorState extends ListState {

    public final String message;

    public ErrorState(String message) {
        e7.t0_2.l(message, "message");
        this.message = message;
    }
}
