/*
 * Immutable snapshot of the call log screen: the avatar, the active filter count, the call log
 * list, an append flag and the my-logs filter flag. It has field-by-field equality, hashing and a
 * "State(" text form.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;

import e7.Intrinsics;

import java.util.List;

public final class CallLogsState {
    public final String avatar;
    public final List<RingoverApiResponse.CallLogResponse> callLogs;
    public final boolean append;
    public final int filtersNumber;
    public final boolean hasFilterMyLogs;

    /**
     * Only callLogs goes through Intrinsics.l; avatar may be null, which hashCode maps to 0.
     */
    public CallLogsState(String avatar, int filtersNumber, List<RingoverApiResponse.CallLogResponse> callLogs, boolean append, boolean hasFilterMyLogs) {
        Intrinsics.l(callLogs, "callLogs");
        this.avatar = avatar;
        this.filtersNumber = filtersNumber;
        this.callLogs = callLogs;
        this.append = append;
        this.hasFilterMyLogs = hasFilterMyLogs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallLogsState)) {
            return false;
        }
        CallLogsState callLogsState = (CallLogsState) obj;
        // The avatar and the list are compared via Intrinsics.b; the int and both flags must be
        // exactly equal.
        if (!Intrinsics.b(this.avatar, callLogsState.avatar) || this.filtersNumber != callLogsState.filtersNumber || !Intrinsics.b(this.callLogs, callLogsState.callLogs) || this.append != callLogsState.append || this.hasFilterMyLogs != callLogsState.hasFilterMyLogs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.avatar;
        int hashCode;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        // Starts from (filtersNumber + avatarHash*31)*31, which is 62 for a null avatar and 2
        // filters, and passes it with callLogs and 31 to c_2.b.
        int combined = android.support.v4.media.c_2.b(this.callLogs, (this.filtersNumber + (hashCode * 31)) * 31, 31);
        boolean appendValue = this.append;
        int filterHash = 1;
        int appendHash;
        // Both branches yield 1 for true and 0 for false.
        if (appendValue) {
            appendHash = 1;
        } else {
            appendHash = appendValue ? 1 : 0;
        }
        int partial = (combined + appendHash) * 31;
        boolean filterMyLogs = this.hasFilterMyLogs;
        // filterHash keeps its initial 1 unless the flag is false, where it becomes 0, so each
        // flag adds 1 or 0 after its *31 step.
        if (!filterMyLogs) {
            filterHash = filterMyLogs ? 1 : 0;
        }
        return partial + filterHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("State(avatar=");
        sb.append(this.avatar);
        sb.append(", filtersNumber=");
        sb.append(this.filtersNumber);
        sb.append(", callLogs=");
        sb.append(this.callLogs);
        sb.append(", append=");
        sb.append(this.append);
        sb.append(", hasFilterMyLogs=");
        return AppUtils.appendBooleanAndString(sb, this.hasFilterMyLogs, ")");
    }
}
