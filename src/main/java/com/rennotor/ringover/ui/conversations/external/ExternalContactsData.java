/*
 * Value holder that pairs the team's social services response with a list of external contacts.
 * Its equals and hashCode are value-based, so two instances whose fields are equal compare equal.
 */
package com.rennotor.ringover.ui.conversations.external;

import com.rennotor.appcore.network.RingoverApiResponse;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExternalContactsData {
    public final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices;
    /**
     * May be null: hashCode maps a null list to 0, and equals compares it null-safely.
     */
    public final List<RingoverApiResponse.ContactResponse> externalContacts;

    public ExternalContactsData(RingoverApiResponse.TeamSocialServicesResponse teamSocialServices, List<RingoverApiResponse.ContactResponse> externalContacts) {
        this.teamSocialServices = teamSocialServices;

        this.externalContacts = externalContacts;
    }

    @Override
    public final String toString() {
        return "Data(teamSocialServices=" + this.teamSocialServices + ", externalContacts=" + this.externalContacts + ")";
    }

    @Override
    public final int hashCode() {
        // Multiplies the first field's hash by 31 and adds the list's hash. teamSocialServices is
        // dereferenced without a check, so it must be non-null here. For example, a services hash
        // of 2 and a null list give 2*31+0 = 62.
        int hashCode = teamSocialServices.hashCode() * 31;
        List list = externalContacts;
        return hashCode + ((list == null) ? 0 : list.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Anything that is not an ExternalContactsData,
        // null included, gives false. Otherwise both fields must match under Intrinsics.areEqual,
        // which treats two nulls as equal.
        if (this == other)
            return true;
        else if (!(other instanceof ExternalContactsData))
            return false;
        else {
            ExternalContactsData that = (ExternalContactsData) other;
            if (!Intrinsics.areEqual(this.teamSocialServices, that.teamSocialServices))
                return false;
            else if (!Intrinsics.areEqual(this.externalContacts, that.externalContacts))
                return false;
            else return true;
        }
    }
}
