/*
 * In-call event carrying one toast message string; a null message is rejected in the constructor.
 */
package com.rennotor.ringover.ui.incall;

import kotlin.jvm.internal.Intrinsics;

public final class ToastMessage extends InCallEvent {
    public final String message;

    public ToastMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
}
