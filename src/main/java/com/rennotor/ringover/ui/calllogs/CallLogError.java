/*
 * Takes a message and rejects null but keeps nothing, so instances hold no state.
 */
package com.rennotor.ringover.ui.calllogs;

import kotlin.jvm.internal.Intrinsics;

public final class CallLogError {

    public CallLogError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
