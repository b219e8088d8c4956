/*
 * Value object carrying the record path on the server and the numeric call log id that
 * GetCallLogRecordUseCase needs, with equality, hashing and text form built from both fields.
 */
package com.rennotor.appcore.business.calllogs;

import kotlin.jvm.internal.Intrinsics;

public final class CallLogRecordParams {
    public final int callLogId;
    /**
     * GetCallLogRecordUseCase takes the file name and extension from this path and passes it
     * unchanged to the download request.
     */
    public final String recordFile;

    public CallLogRecordParams(String recordFile, int callLogId) {
        this.recordFile = recordFile;
        this.callLogId = callLogId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallLogRecordParams)) {
            return false;
        }
        CallLogRecordParams callLogRecordParams = (CallLogRecordParams) other;
        if (!Intrinsics.areEqual((Object) this.recordFile, (Object) callLogRecordParams.recordFile)) {
            return false;
        }
        // callLogId is compared as a plain int, after recordFile has passed the null-tolerant
        // equality check.
        if (this.callLogId != callLogRecordParams.callLogId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual 31 multiplier, so objects that are equal also hash
        // alike: a recordFile hashing to 2 with callLogId 5 gives 2*31+5 = 67.
        return (this.recordFile.hashCode() * 31) + this.callLogId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Params(recordFile=");
        sb.append(this.recordFile);
        sb.append(", callLogId=");
        sb.append(this.callLogId);
        sb.append(')');
        return sb.toString();
    }
}
