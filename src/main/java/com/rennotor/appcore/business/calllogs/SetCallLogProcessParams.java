/*
 * Value object pairing a call id with the processed state to set on that call, used by
 * SetCallLogProcessUseCase. equals, hashCode and toString all cover both fields.
 */
package com.rennotor.appcore.business.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SetCallLogProcessParams {
    public final String callId;
    public final RingoverApiResponse.CallLogResponse.CallLogProcessedType processType;

    public SetCallLogProcessParams(RingoverApiResponse.CallLogResponse.CallLogProcessedType processType, String callId) {
        // Only processType is null-checked. The constructor takes processType first, while
        // hashCode and toString handle callId first.
        Intrinsics.checkNotNullParameter(processType, "processType");
        this.processType = processType;
        this.callId = callId;
    }

    @Override
    public int hashCode() {
        return (this.callId.hashCode() * 31) + this.processType.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetCallLogProcessParams)) {
            return false;
        }
        SetCallLogProcessParams setCallLogProcessParams = (SetCallLogProcessParams) other;
        if (!Intrinsics.areEqual((Object) this.callId, (Object) setCallLogProcessParams.callId)) {
            return false;
        }
        // processType is compared by reference rather than through equals, so only the same
        // instance counts as a match.
        if (this.processType != setCallLogProcessParams.processType) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Params(callId=");
        sb.append(this.callId);
        sb.append(", processType=");
        sb.append(this.processType);
        sb.append(')');
        return sb.toString();
    }
}
