/*
 * Value object pairing a numeric call log id with the star value to set on it, consumed by
 * SetCallLogStarUseCase.
 */
package com.rennotor.appcore.business.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SetCallLogStarParams {
    public final int callLogId;
    public final RingoverApiResponse.CallLogResponse.CallLogStar data;

    public SetCallLogStarParams(int callLogId, RingoverApiResponse.CallLogResponse.CallLogStar data) {
        // data must be non-null, while callLogId is a primitive and can hold any int, including
        // zero or a negative value.
        Intrinsics.checkNotNullParameter(data, "data");
        this.callLogId = callLogId;
        this.data = data;
    }

    @Override
    public int hashCode() {
        // For example, callLogId 3 with a data hash of 10 gives 3*31+10 = 103.
        return (this.callLogId * 31) + this.data.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetCallLogStarParams)) {
            return false;
        }
        SetCallLogStarParams setCallLogStarParams = (SetCallLogStarParams) other;
        if (this.callLogId != setCallLogStarParams.callLogId) {
            return false;
        }
        // data is compared by reference, so only the same instance makes two params equal.
        if (this.data != setCallLogStarParams.data) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Params(callLogId=");
        sb.append(this.callLogId);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
