/*
 * Holds one set of filter choices: five checkbox flags, a from and to date pair, a count and a
 * list of selected stars. Equality and hashing cover all nine fields, so two states with the same
 * choices compare equal. The fields are public and mutable, so changing one after the state is put
 * in a hash-based collection changes its hash code.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ConversationFilterState {
    public boolean isFilterUnreadOnlyChecked;
    public boolean isFilterArchivedOnlyChecked;
    public boolean isFilterYesterdayChecked;
    public boolean isFilterLastWeekChecked;
    public boolean isFilterCustomDateChecked;
    public String fromDate;
    public String toDate;
    public int count;
    /**
     * equals accepts a null list here, but hashCode calls hashCode on the list directly and so
     * needs it non-null.
     */
    public List starListSelected;

    /**
     * Takes an ArrayList but stores the reference in a List field as given. Later changes the
     * caller makes to that list show up in equals, hashCode and toString.
     */
    public ConversationFilterState(boolean unreadOnly, boolean archivedOnly, boolean yesterday, boolean lastWeek, boolean customDate, String fromDate, String toDate, int count, ArrayList starListSelected) {
        this.isFilterUnreadOnlyChecked = unreadOnly;
        this.isFilterArchivedOnlyChecked = archivedOnly;
        this.isFilterYesterdayChecked = yesterday;
        this.isFilterLastWeekChecked = lastWeek;
        this.isFilterCustomDateChecked = customDate;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.count = count;
        this.starListSelected = starListSelected;
    }

    @Override
    public final String toString() {
        boolean unreadOnly = this.isFilterUnreadOnlyChecked;
        boolean archivedOnly = this.isFilterArchivedOnlyChecked;
        boolean yesterday = this.isFilterYesterdayChecked;
        boolean lastWeek = this.isFilterLastWeekChecked;
        boolean customDate = this.isFilterCustomDateChecked;
        String from = this.fromDate;
        String to = this.toDate;
        int total = this.count;
        List stars = this.starListSelected;
        // Output starts with State( rather than the class name, for example
        // State(isFilterUnreadOnlyChecked=false, ... , count=0, starListSelected=[]).
        StringBuilder builder = new StringBuilder("State(isFilterUnreadOnlyChecked=");
        builder.append(unreadOnly).append(", isFilterArchivedOnlyChecked=").append(archivedOnly).append(", isFilterYesterdayChecked=").append(yesterday);
        builder.append(", isFilterLastWeekChecked=").append(lastWeek).append(", isFilterCustomDateChecked=").append(customDate).append(", fromDate=");
        builder.append(from).append(", toDate=").append(to).append(", count=").append(total).append(", starListSelected=").append(stars).append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order, and the first mismatch returns false. An
        // object of any other class, or null, is never equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof ConversationFilterState)) {
            return false;
        } else {
            ConversationFilterState state = (ConversationFilterState) other;
            if (this.isFilterUnreadOnlyChecked != state.isFilterUnreadOnlyChecked) {
                return false;
            } else if (this.isFilterArchivedOnlyChecked != state.isFilterArchivedOnlyChecked) {
                return false;
            } else if (this.isFilterYesterdayChecked != state.isFilterYesterdayChecked) {
                return false;
            } else if (this.isFilterLastWeekChecked != state.isFilterLastWeekChecked) {
                return false;
            } else if (this.isFilterCustomDateChecked != state.isFilterCustomDateChecked) {
                return false;
            } else if (!Intrinsics.areEqual(this.fromDate, state.fromDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.toDate, state.toDate)) {
                return false;
            } else if (this.count != state.count) {
                return false;
            } else if (!Intrinsics.areEqual(this.starListSelected, state.starListSelected)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each boolean adds 1 or 0 and each null date adds 0, folded with the factor 31. For
        // example, all flags false, both dates null, count 2 and an empty list give (0*31 + 0)*31
        // + 2 = 2, and then 2*31 + 1 = 63, because an empty List hashes to 1.
        int i = this.isFilterUnreadOnlyChecked ? 1 : 0;
        int i2 = (i * 31) + (!this.isFilterArchivedOnlyChecked ? 0 : 1);
        int i3 = (i2 * 31) + (!this.isFilterYesterdayChecked ? 0 : 1);
        int i4 = (i3 * 31) + (!this.isFilterLastWeekChecked ? 0 : 1);
        int i5 = (i4 * 31) + (!this.isFilterCustomDateChecked ? 0 : 1);
        String str = this.fromDate;
        int i6 = 0;
        int hashCode = (i5 * 31) + (str == null ? 0 : str.hashCode());
        String str2 = this.toDate;
        if (str2 != null) {
            i6 = str2.hashCode();
        }
        int i7 = (((hashCode * 31) + i6) * 31) + this.count;
        return (i7 * 31) + this.starListSelected.hashCode();
    }
}
