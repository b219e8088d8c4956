/*
 * Carries a call id and a call direction as an immutable pair; GetCallInfoUseCase reads both
 * fields to build its request.
 */
package com.rennotor.appcore.business.call;

import kotlin.jvm.internal.Intrinsics;

public final class CallInfoParams {
    public final String ringoverCallId;
    public final String callDir;

    public CallInfoParams(String ringoverCallId, String callDir) {
        this.ringoverCallId = ringoverCallId;
        this.callDir = callDir;
    }

    public String toString() {
        return "Params(ringoverCallId=" + this.ringoverCallId + ", callDir=" + this.callDir + ")";
    }

    public int hashCode() {
        // Uses 31 times the call id hash plus the direction hash, so swapping the two strings
        // usually changes the result.
        return (this.ringoverCallId.hashCode() * 31) + this.callDir.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallInfoParams)) {
            return false;
        }
        CallInfoParams callInfoParams = (CallInfoParams) other;
        // Both fields must match; areEqual also treats two nulls as equal.
        return Intrinsics.areEqual(this.ringoverCallId, callInfoParams.ringoverCallId) && Intrinsics.areEqual(this.callDir, callInfoParams.callDir);
    }
}
