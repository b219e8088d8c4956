/*
 * An AuthState holding a message, passed to e7.t0_2.l before storing.
 */
package com.rennotor.ringover.business;

public final class ErrorWithMessage extends AuthState {

    public final String message;

    public ErrorWithMessage(String message) {
        e7.t0_2.l(message, "message");
        this.message = message;
    }
}
