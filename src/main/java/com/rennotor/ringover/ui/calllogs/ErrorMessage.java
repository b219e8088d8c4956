/*
 * Wraps a single error message string, which is passed to Intrinsics.l before being stored.
 */
package com.rennotor.ringover.ui.calllogs;

import e7.Intrinsics;

public final class ErrorMessage {
    public final String message;

    public ErrorMessage(String message) {
        Intrinsics.l(message, "message");
        this.message = message;
    }
}
