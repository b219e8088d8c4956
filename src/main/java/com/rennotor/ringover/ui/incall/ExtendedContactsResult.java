/*
 * Immutable bundle of team, external, phone and IVR contacts plus team social services, with
 * value-based equals, hashCode and toString over all five fields.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ExtendedContactsResult {
    public final List<RingoverApiResponse.ContactResponse> teamContacts;
    public final RingoverApiResponse.ExternalContactsResponse externalContacts;
    public final List<RingoverApiResponse.ContactResponse> phoneContacts;
    public final List<RingoverApiResponse.ContactResponse> ivrContacts;
    public final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices;

    /**
     * ivrContacts is the one argument not checked for null here.
     */
    public ExtendedContactsResult(List teamContacts, RingoverApiResponse.ExternalContactsResponse externalContacts, List phoneContacts, List ivrContacts, RingoverApiResponse.TeamSocialServicesResponse teamSocialServices) {
        Intrinsics.checkNotNullParameter(teamContacts, "teamContacts");
        Intrinsics.checkNotNullParameter(externalContacts, "externalContacts");
        Intrinsics.checkNotNullParameter(phoneContacts, "phoneContacts");
        Intrinsics.checkNotNullParameter(teamSocialServices, "teamSocialServices");
        this.teamContacts = teamContacts;
        this.externalContacts = externalContacts;
        this.phoneContacts = phoneContacts;
        this.ivrContacts = ivrContacts;
        this.teamSocialServices = teamSocialServices;
    }

    @Override
    public final int hashCode() {
        // Starts from team*31 + external, multiplies by 31, then passes the running value through
        // two helper calls with the phone and IVR lists before adding the social services hash;
        // for team hash 1 and external hash 2 the first step gives 33*31 = 1023.
        return this.teamSocialServices.hashCode() + android.support.v4.media.c_2.b(this.ivrContacts, android.support.v4.media.c_2.b(this.phoneContacts, (this.externalContacts.hashCode() + (this.teamContacts.hashCode() * 31)) * 31, 31), 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtendedContactsResult)) {
            return false;
        }
        ExtendedContactsResult extendedContactsResult = (ExtendedContactsResult) obj;
        // Compares all five fields in constructor order; Intrinsics.areEqual treats two nulls as
        // equal, which only ivrContacts can hit since the others are null-checked.
        return Intrinsics.areEqual(this.teamContacts, extendedContactsResult.teamContacts) && Intrinsics.areEqual(this.externalContacts, extendedContactsResult.externalContacts) && Intrinsics.areEqual(this.phoneContacts, extendedContactsResult.phoneContacts) && Intrinsics.areEqual(this.ivrContacts, extendedContactsResult.ivrContacts) && Intrinsics.areEqual(this.teamSocialServices, extendedContactsResult.teamSocialServices);
    }

    @Override
    public final String toString() {
        // The label reads Result, the same prefix ContactsResult uses, so the two types' texts
        // differ only in field names.
        StringBuilder sb = new StringBuilder("Result(teamContacts=");
        sb.append(this.teamContacts);
        sb.append(", externalContacts=");
        sb.append(this.externalContacts);
        sb.append(", phoneContacts=");
        sb.append(this.phoneContacts);
        sb.append(", ivrContacts=");
        sb.append(this.ivrContacts);
        sb.append(", teamSocialServices=");
        sb.append(this.teamSocialServices);
        sb.append(")");
        return sb.toString();
    }
}
