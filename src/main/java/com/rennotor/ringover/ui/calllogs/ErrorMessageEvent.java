/*
 * An event carrying an error message string, which the constructor requires to be non-null.
 */
package com.rennotor.ringover.ui.calllogs;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageEvent extends ValueEvent {
    public final String message;

    public ErrorMessageEvent(String str) {
        super();
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }
}
