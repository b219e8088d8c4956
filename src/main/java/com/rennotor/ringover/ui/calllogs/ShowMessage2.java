/*
 * A CallLogAction carrying a message string, which the constructor requires to be non-null through
 * Intrinsics.
 */
package com.rennotor.ringover.ui.calllogs;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMessage2 extends CallLogAction {
    public final String message;

    public ShowMessage2(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
}
