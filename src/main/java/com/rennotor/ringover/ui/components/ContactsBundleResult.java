/*
 * Groups the five results of a contact load: team, external, phone and IVR contacts, plus the team
 * social services response. Equality compares the fields one by one, and the text form lists each
 * field.
 */
package com.rennotor.ringover.ui.components;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ContactsBundleResult {
    public final List teamContacts;
    public final RingoverApiResponse.ExternalContactsResponse externalContacts;
    public final List phoneContacts;
    public final List ivrContacts;
    public final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices;

    /**
     * The IVR list must be an ArrayList, while the other lists may be any List. The fields keep
     * the passed references, so later changes to those lists show through this object.
     */
    public ContactsBundleResult(List list, RingoverApiResponse.ExternalContactsResponse externalContactsResponse, List list2, ArrayList arrayList, RingoverApiResponse.TeamSocialServicesResponse teamSocialServicesResponse) {
        this.teamContacts = list;
        this.externalContacts = externalContactsResponse;
        this.phoneContacts = list2;
        this.ivrContacts = arrayList;
        this.teamSocialServices = teamSocialServicesResponse;
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on teamContacts, externalContacts and teamSocialServices, so
        // those three fields must be non-null before the object is hashed. equals accepts nulls
        // because it uses Objects.equals.
        return this.teamSocialServices.hashCode() + android.support.v4.media.c_2.b(this.ivrContacts, android.support.v4.media.c_2.b(this.phoneContacts, (this.externalContacts.hashCode() + (this.teamContacts.hashCode() * 31)) * 31, 31), 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsBundleResult)) {
            return false;
        }
        ContactsBundleResult contactsBundleResult = (ContactsBundleResult) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        // Objects.equals treats two null fields as equal.
        if (!Objects.equals(this.teamContacts, contactsBundleResult.teamContacts) || !Objects.equals(this.externalContacts, contactsBundleResult.externalContacts) || !Objects.equals(this.phoneContacts, contactsBundleResult.phoneContacts) || !Objects.equals(this.ivrContacts, contactsBundleResult.ivrContacts) || !Objects.equals(this.teamSocialServices, contactsBundleResult.teamSocialServices)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // The text begins with Result and not with the class name, for example
        // Result(teamContacts=[], externalContacts=..., ...).
        return "Result(teamContacts=" + this.teamContacts + ", externalContacts=" + this.externalContacts + ", phoneContacts=" + this.phoneContacts + ", ivrContacts=" + this.ivrContacts + ", teamSocialServices=" + this.teamSocialServices + ')';
    }
}
