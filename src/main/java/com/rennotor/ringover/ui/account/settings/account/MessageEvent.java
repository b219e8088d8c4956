/*
 * Event carrying one message string, set once when it is constructed.
 */
package com.rennotor.ringover.ui.account.settings.account;

import e7.t0_2;

public final class MessageEvent extends AccountEvent {
    public final String message;

    public MessageEvent(String message) {
        t0_2.l(message, "message");
        this.message = message;
    }
}
