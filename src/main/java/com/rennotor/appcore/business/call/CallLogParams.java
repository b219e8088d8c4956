/*
 * Holds a uuId and an integer offset as a value object; the constructor rejects a null uuId.
 */
package com.rennotor.appcore.business.call;

import kotlin.jvm.internal.Intrinsics;

public final class CallLogParams {
    public final String uuId;
    public final int offset;

    public CallLogParams(String uuId, int offset) {
        Intrinsics.checkNotNullParameter(uuId, "uuId");
        this.uuId = uuId;
        this.offset = offset;
    }

    public int hashCode() {
        // The offset is added raw: a uuId hash of 10 with offset 3 gives 10*31+3 = 313, and int
        // overflow simply wraps.
        return (this.uuId.hashCode() * 31) + this.offset;
    }

    public String toString() {
        return "Params(uuId=" + this.uuId + ", offset=" + this.offset + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallLogParams)) {
            return false;
        }
        CallLogParams callLogParams = (CallLogParams) other;
        // Compares uuId by value and offset numerically.
        return Intrinsics.areEqual(this.uuId, callLogParams.uuId) && this.offset == callLogParams.offset;
    }
}
