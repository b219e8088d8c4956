/*
 * DialerState variant carrying a message; the constructor throws on null before storing it.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends DialerState {
    public final String message;

    public ErrorState(String message) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
}
