/*
 * Holds one message string, passed to Intrinsics.l before being stored.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import e7.Intrinsics;

public final class DialerMessage {
    public final String message;

    public DialerMessage(String message) {
        Intrinsics.l(message, "message");
        this.message = message;
    }
}
