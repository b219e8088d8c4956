/*
 * Forwarding error state with a required message; a null message throws in the constructor.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import kotlin.jvm.internal.Intrinsics;

public final class CallForwardingErrorState extends CallForwardingState {
    public final String message;

    public CallForwardingErrorState(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }
}
