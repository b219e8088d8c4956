/*
 * Holds one snapshot of the conversation filter choices: which toggles are on (inbox, unread,
 * archived only, numbers, IVRs, yesterday, last week, custom date), the chosen number and IVR
 * lists, a date range kept as strings, and a count. All sixteen fields are public and mutable, so
 * callers read and write them directly. equals and hashCode both cover every field, so two
 * snapshots match only when every toggle, list, date and the count are the same. Changing a field
 * after a snapshot has been hashed or stored for comparison changes its hash and equality.
 */
package com.rennotor.ringover.ui.conversations.external;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationsExternalFiltersState  {
    public boolean isFilterInboxChecked;
    public boolean isFilterUnreadChecked;
    public boolean isFilterArchivedOnlyChecked;
    public boolean isFilterNumbersChecked;
    /**
     * Raw list with no element type. equals compares it through the list's own equals, so the same
     * elements in a different order make two states differ.
     */
    public ArrayList numbers ;
    public ArrayList displayNumbers ;
    public boolean isFilterIvrsChecked;
    public ArrayList ivrs ;
    public ArrayList ivrNumbers ;
    public ArrayList displayIvrNumbers ;
    public boolean isFilterYesterdayChecked;
    public boolean isFilterLastWeekChecked;
    public boolean isFilterCustomDateChecked;
    /**
     * fromDate and toDate are plain strings that are never parsed or checked here. Either may be
     * null, and equals and hashCode treat null explicitly for them.
     */
    public String fromDate;
    public String toDate;
    /**
     * count is the last value in equals and hashCode, so two states with identical filters but
     * different counts are not equal.
     */
    public int count;

    @Override
    public final String toString() {
        // The output starts with "State(" rather than the class name and lists the fields in
        // declaration order. For example, with only the inbox toggle on it begins
        // "State(isFilterInboxChecked=true, isFilterUnreadChecked=false, ..." and ends with ",
        // count=0)" when the count is zero.
        StringBuilder builder = new StringBuilder("State(isFilterInboxChecked=");
        builder.append(isFilterInboxChecked);
        builder.append(", isFilterUnreadChecked=");
        builder.append(isFilterUnreadChecked);
        builder.append(", isFilterArchivedOnlyChecked=");
        builder.append(isFilterArchivedOnlyChecked).append(", isFilterNumbersChecked=").append(isFilterNumbersChecked)
                .append(", numbers=");
        builder.append(numbers);
        builder.append(", displayNumbers=");
        builder.append(displayNumbers);
        builder.append(", isFilterIvrsChecked=");
        builder.append(isFilterIvrsChecked);
        builder.append(", ivrs=");
        builder.append(ivrs);
        builder.append(", ivrNumbers=");
        builder.append(ivrNumbers);
        builder.append(", displayIvrNumbers=");
        builder.append(displayIvrNumbers);
        builder.append(", isFilterYesterdayChecked=");
        builder.append(isFilterYesterdayChecked).append(", isFilterLastWeekChecked=").append(isFilterLastWeekChecked)
                .append(", isFilterCustomDateChecked=");
        return builder.append(isFilterCustomDateChecked).append(", fromDate=").append(fromDate).append(", toDate=")
                .append(toDate).append(", count=").append(count).append(")").toString();
    }

    /**
     * Every argument is assigned as is. The lists are kept by reference, so later changes the
     * caller makes to those lists show through this state and its hash.
     */
    public ConversationsExternalFiltersState(

            boolean isFilterInboxChecked,
            boolean isFilterUnreadChecked,
            boolean isFilterArchivedOnlyChecked,
            boolean isFilterNumbersChecked,
            ArrayList numbers,
            ArrayList displayNumbers,
            boolean isFilterIvrsChecked,
            ArrayList ivrs,
            ArrayList ivrNumbers,
            ArrayList displayIvrNumbers,
            boolean isFilterYesterdayChecked,
            boolean isFilterLastWeekChecked,
            boolean isFilterCustomDateChecked,
            String fromDate,
            String toDate,
            int count
    ) {
        this.isFilterInboxChecked = isFilterInboxChecked;
        this.isFilterUnreadChecked = isFilterUnreadChecked;
        this.isFilterArchivedOnlyChecked = isFilterArchivedOnlyChecked;
        this.isFilterNumbersChecked = isFilterNumbersChecked;
        this.numbers = numbers;
        this.displayNumbers = displayNumbers;
        this.isFilterIvrsChecked = isFilterIvrsChecked;
        this.ivrs = ivrs;
        this.ivrNumbers = ivrNumbers;
        this.displayIvrNumbers = displayIvrNumbers;
        this.isFilterYesterdayChecked = isFilterYesterdayChecked;
        this.isFilterLastWeekChecked = isFilterLastWeekChecked;
        this.isFilterCustomDateChecked = isFilterCustomDateChecked;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false without touching any field.
        if (!(o instanceof ConversationsExternalFiltersState)) return false;
        ConversationsExternalFiltersState that = (ConversationsExternalFiltersState) o;
        if (isFilterInboxChecked != that.isFilterInboxChecked) return false;
        if (isFilterUnreadChecked != that.isFilterUnreadChecked) return false;
        if (isFilterArchivedOnlyChecked != that.isFilterArchivedOnlyChecked) return false;
        if (isFilterNumbersChecked != that.isFilterNumbersChecked) return false;
        // Intrinsics.areEqual is a null-safe equals, so two null lists count as equal, while a
        // null list and an empty list do not.
        if (!Intrinsics.areEqual(numbers, that.numbers)) return false;
        if (!Intrinsics.areEqual(displayNumbers, that.displayNumbers)) return false;
        if (isFilterIvrsChecked != that.isFilterIvrsChecked) return false;
        if (!Intrinsics.areEqual(ivrs, that.ivrs)) return false;
        if (!Intrinsics.areEqual(ivrNumbers, that.ivrNumbers)) return false;
        if (!Intrinsics.areEqual(displayIvrNumbers, that.displayIvrNumbers)) return false;
        if (isFilterYesterdayChecked != that.isFilterYesterdayChecked) return false;
        if (isFilterLastWeekChecked != that.isFilterLastWeekChecked) return false;
        if (isFilterCustomDateChecked != that.isFilterCustomDateChecked) return false;
        if (!Intrinsics.areEqual(fromDate, that.fromDate)) return false;
        if (!Intrinsics.areEqual(toDate, that.toDate)) return false;
        return count == that.count;
    }

    @Override
    public final int hashCode() {
        int result = isFilterInboxChecked ? 1 : 0;
        result = result * 31 + (isFilterUnreadChecked ? 1 : 0);
        result = result * 31 + (isFilterArchivedOnlyChecked ? 1 : 0);
        result = result * 31 + (isFilterNumbersChecked ? 1 : 0);
        result = result * 31 + numbers.hashCode();
        result = result * 31 + displayNumbers.hashCode();
        result = result * 31 + (isFilterIvrsChecked ? 1 : 0);
        result = result * 31 + ivrs.hashCode();
        result = result * 31 + ivrNumbers.hashCode();
        result = result * 31 + displayIvrNumbers.hashCode();
        result = result * 31 + (isFilterYesterdayChecked ? 1 : 0);
        result = result * 31 + (isFilterLastWeekChecked ? 1 : 0);
        result = result * 31 + (isFilterCustomDateChecked ? 1 : 0);
        // Null dates add 0, matching equals, which treats two null dates as equal.
        result = result * 31 + (fromDate == null ? 0 : fromDate.hashCode());
        result = result * 31 + (toDate == null ? 0 : toDate.hashCode());
        return result * 31 + count;
    }
}
