/*
 * Immutable value holder that joins one call log with its call flow, IVR list and tag list.
 * Equality, hashing and text form are all built field by field.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

import e7.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CallLogDetails {
    public final RingoverApiResponse.CallLogResponse callLog;
    public final List callFlow;
    public final List ivrList;
    public final List tagList;

    /**
     * Arguments arrive as tags, IVRs, call log and call flow, which is not the order the fields
     * are declared in. Only callLog and callFlow are checked against null here.
     */
    public CallLogDetails(ArrayList list, ArrayList list2, RingoverApiResponse.CallLogResponse callLogResponse, List list3) {
        Intrinsics.checkNotNullParameter(callLogResponse, "callLog");
        Intrinsics.checkNotNullParameter(list3, "callFlow");
        this.tagList = list;
        this.ivrList = list2;
        this.callLog = callLogResponse;
        this.callFlow = list3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallLogDetails)) {
            return false;
        }
        CallLogDetails data = (CallLogDetails) obj;
        // Fields are compared in the order tagList, ivrList, callLog, callFlow, and the first
        // mismatch returns false.
        if (!Intrinsics.areEqual((Object) this.tagList, (Object) data.tagList)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ivrList, (Object) data.ivrList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callLog, data.callLog)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.callFlow, (Object) data.callFlow)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in that same order with multiplier 31, so equal objects get equal
        // hashes. The ivrList step goes through a helper that is given the list, the running value
        // and 31.
        int result = this.tagList.hashCode() * 31;
        int i = android.support.v4.media.c_2.b(this.ivrList, result, 31);
        int i2 = (this.callLog.hashCode() + i) * 31;
        return this.callFlow.hashCode() + i2;
    }

    @Override
    public String toString() {
        List list = this.tagList;
        List list2 = this.ivrList;
        RingoverApiResponse.CallLogResponse callLogResponse = this.callLog;
        List list3 = this.callFlow;
        // The text form is labelled "Data" rather than with the class name.
        return "Data(tagList=" + list + ", ivrList=" + list2 + ", callLog=" + callLogResponse + ", callFlow=" + list3 + ")";
    }
}
