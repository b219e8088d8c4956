/*
 * Value holder pairing a team social services response with a list of external contacts, with
 * value-based equals, hashCode and toString.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.List;
import java.util.Objects;

public final class TeamSocialServicesData {

    public final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices;
    public final List<RingoverApiResponse.ContactResponse> externalContacts;


    public TeamSocialServicesData(RingoverApiResponse.TeamSocialServicesResponse teamSocialServices, List<RingoverApiResponse.ContactResponse> externalContacts) {
        this.teamSocialServices = teamSocialServices;
        this.externalContacts = externalContacts;
    }

    /**
     * The output is labelled "Data(...)" rather than with the class name.
     */
    public final String toString() {
        return "Data(teamSocialServices=" + this.teamSocialServices + ", externalContacts=" + this.externalContacts + ")";
    }

    /**
     * Computed as 31 times the services hash plus the contacts hash, with a null list counting as
     * 0. For example, hashes 7 and 3 give 220. teamSocialServices is dereferenced directly, so it
     * must be non-null here, although equals tolerates null in both fields.
     */
    public final int hashCode() {
        int result = this.teamSocialServices.hashCode();
        return result * 31 + (this.externalContacts == null ? 0 : this.externalContacts.hashCode());
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null. The class is final, so the check cannot admit a subclass.
        if (!(other instanceof TeamSocialServicesData)) {
            return false;
        }
        TeamSocialServicesData teamSocialServicesData = (TeamSocialServicesData) other;
        if (!Objects.equals(this.teamSocialServices, teamSocialServicesData.teamSocialServices)) {
            return false;
        }
        if (!Objects.equals(this.externalContacts, teamSocialServicesData.externalContacts)) {
            return false;
        }
        return true;
    }
}
