/*
 * Holds the call log filter screen's selections as a value object: toggles for scope, call status,
 * date range and task state, plus a date pair, a count, the available and selected IVR, tag and
 * star lists, and two final display flags. The constructor copies each argument straight into its
 * field, with no checks or defaults. equals, hashCode and toString cover the same 22 fields, so
 * two instances with equal contents compare equal whatever their identity.
 */
package com.rennotor.ringover.ui.calllogs;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class CallLogsFilterState {
    /**
     * ivrList, tagList and the two display flags are final. Every other field can change after
     * construction, and such a change changes what equals and hashCode return.
     */
    public final List ivrList;
    public final List tagList;
    public final boolean isCallsMissedDetailsVisible;
    public final boolean isFilterMyLogs;
    /**
     * Mutable toggles. Changing one while the instance sits in a hash-based set or map leaves it
     * filed under its old hash.
     */
    public boolean isFilterCustomDateChecked;
    public boolean isFilterIvrChecked;
    public boolean isFilterLastWeekChecked;
    public boolean isFilterPersoChecked;
    public boolean isFilterStatusIncomingChecked;
    public boolean isFilterStatusMissedChecked;
    public boolean isFilterStatusOutgoingChecked;
    public boolean isFilterStatusVoicemailChecked;
    public boolean isFilterStatusVoicemailDropChecked;
    public boolean isFilterTaskProcessedChecked;
    public boolean isFilterTaskUnprocessedChecked;
    public boolean isFilterYesterdayChecked;
    /**
     * Counted in equality and in the hash like the flags; no range is enforced.
     */
    public int count;
    /**
     * Declared as List, but the constructor accepts only ArrayList for these three. Equality
     * compares them element by element through List.equals, and a null list equals only another
     * null.
     */
    public List ivrListSelected;
    public List starListSelected;
    public List tagListSelected;
    /**
     * Plain strings, compared by content with no format check; null is allowed and equals only
     * null.
     */
    public String fromDate;
    public String toDate;

    /**
     * Parameter order differs from field declaration order, and with 22 positional arguments, many
     * of them adjacent booleans, a swapped pair still compiles. Lists are stored by reference, so
     * later changes made by the caller show through this state.
     */
    public CallLogsFilterState(boolean isFilterPersoChecked, boolean isFilterIvrChecked, boolean isFilterStatusIncomingChecked, boolean isFilterStatusOutgoingChecked, boolean isFilterStatusMissedChecked, boolean isFilterStatusVoicemailChecked, boolean isFilterStatusVoicemailDropChecked, boolean isFilterYesterdayChecked, boolean isFilterLastWeekChecked, boolean isFilterCustomDateChecked, boolean isFilterTaskUnprocessedChecked, boolean isFilterTaskProcessedChecked, String fromDate, String toDate, int count, List ivrList, ArrayList ivrListSelected, List tagList, ArrayList tagListSelected, ArrayList starListSelected, boolean isFilterMyLogs, boolean isCallsMissedDetailsVisible) {
        this.isFilterPersoChecked = isFilterPersoChecked;
        this.isFilterIvrChecked = isFilterIvrChecked;
        this.isFilterStatusIncomingChecked = isFilterStatusIncomingChecked;
        this.isFilterStatusOutgoingChecked = isFilterStatusOutgoingChecked;
        this.isFilterStatusMissedChecked = isFilterStatusMissedChecked;
        this.isFilterStatusVoicemailChecked = isFilterStatusVoicemailChecked;
        this.isFilterStatusVoicemailDropChecked = isFilterStatusVoicemailDropChecked;
        this.isFilterYesterdayChecked = isFilterYesterdayChecked;
        this.isFilterLastWeekChecked = isFilterLastWeekChecked;
        this.isFilterCustomDateChecked = isFilterCustomDateChecked;
        this.isFilterTaskUnprocessedChecked = isFilterTaskUnprocessedChecked;
        this.isFilterTaskProcessedChecked = isFilterTaskProcessedChecked;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.count = count;
        this.ivrList = ivrList;
        this.ivrListSelected = ivrListSelected;
        this.tagList = tagList;
        this.tagListSelected = tagListSelected;
        this.starListSelected = starListSelected;
        this.isFilterMyLogs = isFilterMyLogs;
        this.isCallsMissedDetailsVisible = isCallsMissedDetailsVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits first, then the instanceof test rejects null and other classes.
        // Intrinsics.areEqual makes each reference comparison null-safe, so states holding
        // equal-content lists in different instances are equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallLogsFilterState)) {
            return false;
        }
        CallLogsFilterState callLogsFilterState = (CallLogsFilterState) obj;
        return this.isFilterPersoChecked == callLogsFilterState.isFilterPersoChecked && this.isFilterIvrChecked == callLogsFilterState.isFilterIvrChecked && this.isFilterStatusIncomingChecked == callLogsFilterState.isFilterStatusIncomingChecked && this.isFilterStatusOutgoingChecked == callLogsFilterState.isFilterStatusOutgoingChecked && this.isFilterStatusMissedChecked == callLogsFilterState.isFilterStatusMissedChecked && this.isFilterStatusVoicemailChecked == callLogsFilterState.isFilterStatusVoicemailChecked && this.isFilterStatusVoicemailDropChecked == callLogsFilterState.isFilterStatusVoicemailDropChecked && this.isFilterYesterdayChecked == callLogsFilterState.isFilterYesterdayChecked && this.isFilterLastWeekChecked == callLogsFilterState.isFilterLastWeekChecked && this.isFilterCustomDateChecked == callLogsFilterState.isFilterCustomDateChecked && this.isFilterTaskUnprocessedChecked == callLogsFilterState.isFilterTaskUnprocessedChecked && this.isFilterTaskProcessedChecked == callLogsFilterState.isFilterTaskProcessedChecked && Intrinsics.areEqual(this.fromDate, callLogsFilterState.fromDate) && Intrinsics.areEqual(this.toDate, callLogsFilterState.toDate) && this.count == callLogsFilterState.count && Intrinsics.areEqual(this.ivrList, callLogsFilterState.ivrList) && Intrinsics.areEqual(this.ivrListSelected, callLogsFilterState.ivrListSelected) && Intrinsics.areEqual(this.tagList, callLogsFilterState.tagList) && Intrinsics.areEqual(this.tagListSelected, callLogsFilterState.tagListSelected) && Intrinsics.areEqual(this.starListSelected, callLogsFilterState.starListSelected) && this.isFilterMyLogs == callLogsFilterState.isFilterMyLogs && this.isCallsMissedDetailsVisible == callLogsFilterState.isCallsMissedDetailsVisible;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the same fields equals uses, with each boolean counting as 1
        // or 0, so equal states hash alike. Example: with only the first two flags true the fold
        // starts at 1*31 = 31, then (31+1)*31 = 992. Overflow wraps as int arithmetic does.
        int i = (this.isFilterPersoChecked ? 1 : 0) * 31;
        int i2 = (i + (this.isFilterIvrChecked ? 1 : 0)) * 31;
        int i3 = (i2 + (this.isFilterStatusIncomingChecked ? 1 : 0)) * 31;
        int i4 = (i3 + (this.isFilterStatusOutgoingChecked ? 1 : 0)) * 31;
        int i5 = (i4 + (this.isFilterStatusMissedChecked ? 1 : 0)) * 31;
        int i6 = (i5 + (this.isFilterStatusVoicemailChecked ? 1 : 0)) * 31;
        int i7 = (i6 + (this.isFilterStatusVoicemailDropChecked ? 1 : 0)) * 31;
        int i8 = (i7 + (this.isFilterYesterdayChecked ? 1 : 0)) * 31;
        int i9 = (i8 + (this.isFilterLastWeekChecked ? 1 : 0)) * 31;
        int i10 = (i9 + (this.isFilterCustomDateChecked ? 1 : 0)) * 31;
        int i11 = (i10 + (this.isFilterTaskUnprocessedChecked ? 1 : 0)) * 31;
        int i12 = (i11 + (this.isFilterTaskProcessedChecked ? 1 : 0)) * 31;
        String str = this.fromDate;
        // A null string or list contributes 0, whereas an empty list contributes 1 under the List
        // hashCode contract.
        int i13 = (i12 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.toDate;
        // count is a primitive, so it is added directly before the running value is multiplied
        // again.
        int i14 = ((i13 + (str2 == null ? 0 : str2.hashCode())) * 31 + this.count) * 31;
        List list = this.ivrList;
        int i15 = (i14 + (list == null ? 0 : list.hashCode())) * 31;
        // The selected lists are folded by calling android.support.v4.media.c_2.b with the list,
        // the running value and 31, instead of with an inline null check.
        int m = android.support.v4.media.c_2.b(this.ivrListSelected, i15, 31);
        List list2 = this.tagList;
        int i16 = (m + (list2 != null ? list2.hashCode() : 0)) * 31;
        int m2 = android.support.v4.media.c_2.b(this.tagListSelected, i16, 31);
        int m3 = android.support.v4.media.c_2.b(this.starListSelected, m2, 31);
        int i17 = (m3 + (this.isFilterMyLogs ? 1 : 0)) * 31;
        // The last flag is added without a further multiply, so it changes the result by exactly
        // 1.
        return i17 + (this.isCallsMissedDetailsVisible ? 1 : 0);
    }

    @Override
    public final String toString() {
        boolean isFilterPersoChecked = this.isFilterPersoChecked;
        boolean isFilterIvrChecked = this.isFilterIvrChecked;
        boolean isFilterStatusIncomingChecked = this.isFilterStatusIncomingChecked;
        boolean isFilterStatusOutgoingChecked = this.isFilterStatusOutgoingChecked;
        boolean isFilterStatusMissedChecked = this.isFilterStatusMissedChecked;
        boolean isFilterStatusVoicemailChecked = this.isFilterStatusVoicemailChecked;
        boolean isFilterStatusVoicemailDropChecked = this.isFilterStatusVoicemailDropChecked;
        boolean isFilterYesterdayChecked = this.isFilterYesterdayChecked;
        boolean isFilterLastWeekChecked = this.isFilterLastWeekChecked;
        boolean isFilterCustomDateChecked = this.isFilterCustomDateChecked;
        boolean isFilterTaskUnprocessedChecked = this.isFilterTaskUnprocessedChecked;
        boolean isFilterTaskProcessedChecked = this.isFilterTaskProcessedChecked;
        String fromDate = this.fromDate;
        String toDate = this.toDate;
        int count = this.count;
        List ivrListSelected = this.ivrListSelected;
        List tagListSelected = this.tagListSelected;
        List starListSelected = this.starListSelected;
        // The output starts with "State(" rather than the class name, e.g.
        // "State(isFilterPersoChecked=true, isFilterIvrChecked=false, ...)". Fields appear in
        // constructor order, lists through their own toString, and nulls as "null".
        StringBuilder sb = new StringBuilder("State(isFilterPersoChecked=");
        sb.append(isFilterPersoChecked);
        sb.append(", isFilterIvrChecked=");
        sb.append(isFilterIvrChecked);
        sb.append(", isFilterStatusIncomingChecked=");
        sb.append(isFilterStatusIncomingChecked);
        sb.append(", isFilterStatusOutgoingChecked=");
        sb.append(isFilterStatusOutgoingChecked);
        sb.append(", isFilterStatusMissedChecked=");
        sb.append(isFilterStatusMissedChecked);
        sb.append(", isFilterStatusVoicemailChecked=");
        sb.append(isFilterStatusVoicemailChecked);
        sb.append(", isFilterStatusVoicemailDropChecked=");
        sb.append(isFilterStatusVoicemailDropChecked);
        sb.append(", isFilterYesterdayChecked=");
        sb.append(isFilterYesterdayChecked);
        sb.append(", isFilterLastWeekChecked=");
        sb.append(isFilterLastWeekChecked);
        sb.append(", isFilterCustomDateChecked=");
        sb.append(isFilterCustomDateChecked);
        sb.append(", isFilterTaskUnprocessedChecked=");
        sb.append(isFilterTaskUnprocessedChecked);
        sb.append(", isFilterTaskProcessedChecked=");
        sb.append(isFilterTaskProcessedChecked);
        sb.append(", fromDate=");
        sb.append(fromDate);
        sb.append(", toDate=");
        sb.append(toDate);
        sb.append(", count=");
        sb.append(count);
        sb.append(", ivrList=");
        sb.append(this.ivrList);
        sb.append(", ivrListSelected=");
        sb.append(ivrListSelected);
        sb.append(", tagList=");
        sb.append(this.tagList);
        sb.append(", tagListSelected=");
        sb.append(tagListSelected);
        sb.append(", starListSelected=");
        sb.append(starListSelected);
        sb.append(", isFilterMyLogs=");
        sb.append(this.isFilterMyLogs);
        sb.append(", isCallsMissedDetailsVisible=");
        sb.append(this.isCallsMissedDetailsVisible);
        sb.append(")");
        return sb.toString();
    }
}
