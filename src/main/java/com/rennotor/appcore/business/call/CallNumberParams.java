/*
 * Pairs a number string with a call id as an immutable value; equality, hash and string form cover
 * both fields in that order.
 */
package com.rennotor.appcore.business.call;

import kotlin.jvm.internal.Intrinsics;

public final class CallNumberParams {
    public final String number;
    public final String callId;

    public CallNumberParams(String number, String callId) {
        this.number = number;
        this.callId = callId;
    }

    public String toString() {
        return "Params(number=" + this.number + ", callId=" + this.callId + ")";
    }

    public int hashCode() {
        // Computed as 31 times the number's hash plus the callId hash.
        return (this.number.hashCode() * 31) + this.callId.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallNumberParams)) {
            return false;
        }
        CallNumberParams callNumberParams = (CallNumberParams) other;
        // Equal only when both number and callId match by value.
        return Intrinsics.areEqual(this.number, callNumberParams.number) && Intrinsics.areEqual(this.callId, callNumberParams.callId);
    }
}
