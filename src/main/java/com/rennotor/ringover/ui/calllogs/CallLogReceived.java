/*
 * Wraps one call log response as a CallLogEventBase event; the constructor throws through
 * Intrinsics.checkNotNullParameter if the log is null.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;
import kotlin.jvm.internal.Intrinsics;

public final class CallLogReceived extends CallLogEventBase {
    public final RingoverApiResponse.CallLogResponse callLog;

    public CallLogReceived(RingoverApiResponse.CallLogResponse callLog) {
        Intrinsics.checkNotNullParameter(callLog, "callLog");
        this.callLog = callLog;
    }
}
