/*
 * Side effect that carries one error message, set once at construction.
 */
package com.rennotor.ringover.ui.contacts;

public final class ErrorEvent extends ContactsSideEffect {
    public final String message;

    public ErrorEvent(String message) {
        super();
        this.message = message;
    }
}
