package com.rennotor.ringover.ui.conversations.pushsms;

/**
 * Abstract status base, derived from PushSmsState; carries the message the screen shows.
 */
public abstract class PushSmsStatus extends PushSmsState {
    public final String message;

    protected PushSmsStatus(String message) {
        this.message = message;
    }
}
