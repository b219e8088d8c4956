/*
 * Value holding the three candidate lists for call forwarding: members, IVR contacts and user
 * groups. Members and user groups must be non-null, while the IVR list is stored without a check.
 * Equality covers all three lists in that order. MappingFunction kind 0 casts its result to this
 * type.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CallForwardingContactsData {
    public final List membersContacts;
    public final List ivrContacts;
    public final List userGroups;

    public CallForwardingContactsData(List list, ArrayList arrayList, List list2) {
        Intrinsics.checkNotNullParameter(list, "membersContacts");
        Intrinsics.checkNotNullParameter(list2, "userGroups");
        this.membersContacts = list;
        this.ivrContacts = arrayList;
        this.userGroups = list2;
    }

    public final int hashCode() {
        // The member hash is multiplied by 31 and combined with the IVR list through
        // HashCodeHelper, then the user-group hash is added.
        return this.userGroups.hashCode() + android.support.v4.media.HashCodeHelper.combine(this.ivrContacts, this.membersContacts.hashCode() * 31, 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallForwardingContactsData)) {
            return false;
        }
        CallForwardingContactsData callForwardingContactsData = (CallForwardingContactsData) obj;
        // Each list is compared through its own equals, so two data objects with equal contents
        // are equal.
        return Intrinsics.areEqual(this.membersContacts, callForwardingContactsData.membersContacts) && Intrinsics.areEqual(this.ivrContacts, callForwardingContactsData.ivrContacts) && Intrinsics.areEqual(this.userGroups, callForwardingContactsData.userGroups);
    }

    public final String toString() {
        return "Data(membersContacts=" + this.membersContacts + ", ivrContacts=" + this.ivrContacts + ", userGroups=" + this.userGroups + ")";
    }
}
