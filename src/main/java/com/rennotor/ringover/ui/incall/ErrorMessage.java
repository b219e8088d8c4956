/*
 * Checks that its message is non-null but keeps no state.
 */
package com.rennotor.ringover.ui.incall;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessage {
    public ErrorMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
