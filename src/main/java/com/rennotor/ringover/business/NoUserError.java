/*
 * An AuthState whose message is set to one fixed no-user text.
 */
package com.rennotor.ringover.business;

public final class NoUserError extends AuthState {

    public final String message;

    public NoUserError() {
        this.message = "No user send by backend.";
    }
}
