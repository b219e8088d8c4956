/*
 * An event carrying an informational message string, which the constructor requires to be
 * non-null.
 */
package com.rennotor.ringover.ui.calllogs;

import kotlin.jvm.internal.Intrinsics;

public final class InfoMessageEvent extends ValueEvent {
    public final String message;

    public InfoMessageEvent(String str) {
        super();
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }
}
