/*
 * A call log event marking a failed load, with a message that must not be null.
 */
package com.rennotor.ringover.ui.calllogs;

import kotlin.jvm.internal.Intrinsics;

public final class LoadFailedState extends CallLogEvent {
    public final String message;

    public LoadFailedState(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }
}
