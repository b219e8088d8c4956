/*
 * An ActionState carrying an informational message, passed through e7.t0_2.l on construction.
 */
package com.rennotor.ringover.ui.conversations.components;

public final class InfoState extends ActionState {

    public final String message;

    public InfoState(String message) {
        e7.t0_2.l(message, "message");
        this.message = message;
    }
}
