package com.rennotor.ringover.ui.navigation.dialer;

import checks.Checks;

/**
 * message must be non-null; a null value fails at construction.
 */
public final class ErrorMessage {
    public final String message;

    public ErrorMessage(final String message) {
        Checks.checkParameterNotNull(message, "message");
        this.message = message;
    }
}
