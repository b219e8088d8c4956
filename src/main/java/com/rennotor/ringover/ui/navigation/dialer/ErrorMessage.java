/*
 * Holds the text the view model posts to its error LiveData; the constructor rejects null text.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessage {
    public final String message;

    public ErrorMessage(final String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
}
