/*
 * Pairs a team's social-services data with one external contact as an immutable value that is
 * compared field by field.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class TeamContactData {

    public final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices;

    public final RingoverApiResponse.ContactResponse externalContact;

    /**
     * Both arguments are null-checked, so the fields are never null and hashCode calls them
     * directly.
     */
    public TeamContactData(RingoverApiResponse.TeamSocialServicesResponse teamSocialServices, RingoverApiResponse.ContactResponse externalContact) {
        Intrinsics.checkNotNullParameter(teamSocialServices, "teamSocialServices");
        Intrinsics.checkNotNullParameter(externalContact, "externalContact");
        this.teamSocialServices = teamSocialServices;
        this.externalContact = externalContact;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamContactData)) {
            return false;
        }
        TeamContactData data = (TeamContactData) obj;
        // Two instances are equal only when both fields are equal, which are the same two fields
        // hashCode combines.
        if (!Intrinsics.areEqual(this.teamSocialServices, data.teamSocialServices)) {
            return false;
        }
        return Intrinsics.areEqual(this.externalContact, data.externalContact);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × team hash + contact hash; for example, hashes 2 and 5 give 31 × 2 + 5 =
        // 67.
        return this.externalContact.hashCode() + (this.teamSocialServices.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The output starts with the prefix Data, not the class name.
        return "Data(teamSocialServices=" + this.teamSocialServices + ", externalContact=" + this.externalContact + ")";
    }
}
