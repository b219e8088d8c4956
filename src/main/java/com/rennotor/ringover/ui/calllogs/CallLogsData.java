/*
 * Groups the IVR contacts, the tag list and the active CallLogsFilters into one value whose
 * equality and hash code cover all three fields.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.ringover.ui.models.CallLogsFilters;

import e7.t0_2;

import java.util.ArrayList;
import java.util.List;

public final class CallLogsData {
    public final List ivrContacts;
    public final List tagList;
    public final CallLogsFilters filters;

    /**
     * The constructor needs an ArrayList for the IVR contacts, but the field keeps it as a plain
     * List.
     */
    public CallLogsData(ArrayList ivrContacts, List tagList, CallLogsFilters filters) {
        this.ivrContacts = ivrContacts;
        this.tagList = tagList;
        this.filters = filters;
    }

    @Override
    public final int hashCode() {
        // ivrContacts and filters are hashed with no null check, so both must be non-null. tagList
        // is folded in through android.support.v4.media.c_2.b with the running result and 31.
        int result = ivrContacts.hashCode() * 31;
        result = android.support.v4.media.c_2.b(tagList, result, 31);
        return filters.hashCode() + result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallLogsData)) {
            return false;
        }
        CallLogsData other = (CallLogsData) o;
        if (!t0_2.b(ivrContacts, other.ivrContacts)) {
            return false;
        }
        if (!t0_2.b(tagList, other.tagList)) {
            return false;
        }
        if (!t0_2.b(filters, other.filters)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // The text begins with "Data(", not with the class name.
        return "Data(ivrContacts=" + ivrContacts + ", tagList=" + tagList + ", filters=" + filters + ")";
    }
}
