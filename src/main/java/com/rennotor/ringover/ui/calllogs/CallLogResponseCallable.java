/*
 * Wraps a call log response that is already available in a Callable whose call returns that same
 * object after checking it is non-null. Both branches of the type switch behave alike, so type has
 * no effect on the result.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class CallLogResponseCallable implements Callable {

    public final int type;

    public final RingoverApiResponse.CallLogResponse response;

    public CallLogResponseCallable(RingoverApiResponse.CallLogResponse callLogResponse, int type) {
        this.type = type;
        this.response = callLogResponse;
    }

    @Override
    public final Object call() {
        RingoverApiResponse.CallLogResponse response = this.response;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "$it");
                return response;
            default:
                Intrinsics.checkNotNullParameter(response, "$it");
                return response;
        }
    }
}
