/*
 * An event carrying a transfer's source and target; the target must not be null, while the source
 * may be.
 */
package com.rennotor.ringover.ui.calllogs;

import kotlin.jvm.internal.Intrinsics;

public final class CallTransferRequest extends ValueEvent {
    public final String from;
    public final String to;

    public CallTransferRequest(String from, String str) {
        super();
        Intrinsics.checkNotNullParameter(str, "to");
        this.from = from;
        this.to = str;
    }
}
