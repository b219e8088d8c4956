/*
 * Pairs a team's social-services data with a response holding its external contacts, as an
 * immutable value compared field by field.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class TeamExternalContactsData {

    public final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices;

    public final RingoverApiResponse.ExternalContactsResponse externalContacts;

    /**
     * Null arguments are rejected here, so neither field is ever null afterwards and equals and
     * hashCode need no null handling.
     */
    public TeamExternalContactsData(RingoverApiResponse.TeamSocialServicesResponse teamSocialServices, RingoverApiResponse.ExternalContactsResponse externalContacts) {
        Intrinsics.checkNotNullParameter(teamSocialServices, "teamSocialServices");
        Intrinsics.checkNotNullParameter(externalContacts, "externalContacts");
        this.teamSocialServices = teamSocialServices;
        this.externalContacts = externalContacts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamExternalContactsData)) {
            return false;
        }
        TeamExternalContactsData data = (TeamExternalContactsData) obj;
        // The social-services field is compared first; equality also needs equal external
        // contacts.
        if (!Intrinsics.areEqual(this.teamSocialServices, data.teamSocialServices)) {
            return false;
        }
        return Intrinsics.areEqual(this.externalContacts, data.externalContacts);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × team hash + contacts hash; for example, hashes 3 and 4 give 31 × 3 + 4
        // = 97.
        return this.externalContacts.hashCode() + (this.teamSocialServices.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The output uses the prefix Data rather than the class name.
        return "Data(teamSocialServices=" + this.teamSocialServices + ", externalContacts=" + this.externalContacts + ")";
    }
}
