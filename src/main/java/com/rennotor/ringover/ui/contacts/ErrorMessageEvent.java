/*
 * ContactEvent2 subtype carrying an error message. The constructor throws on a null message.
 */
package com.rennotor.ringover.ui.contacts;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageEvent extends ContactEvent2 {
    public final String message;

    public ErrorMessageEvent(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
}
