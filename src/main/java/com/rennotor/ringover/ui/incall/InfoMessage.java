/*
 * In-call event carrying one message string; the constructor rejects null with a Kotlin null-check
 * exception.
 */
package com.rennotor.ringover.ui.incall;

import kotlin.jvm.internal.Intrinsics;

public final class InfoMessage extends InCallEvent {
    public final String message;

    public InfoMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
}
