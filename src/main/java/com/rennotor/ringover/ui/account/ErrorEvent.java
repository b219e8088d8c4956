/*
 * Carries a message; the view model only publishes it with "User is not defined."
 */
package com.rennotor.ringover.ui.account;

import e7.Intrinsics;

public final class ErrorEvent extends AccountEvent {

    public final String message;

    public ErrorEvent(String message) {
        super();

        Intrinsics.l(message, "message");
        this.message = message;
    }
}
