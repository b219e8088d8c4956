/*
 * Value holder pairing a team's social services response with a single external contact. Equality,
 * hashing and toString are built from both fields.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalContactData {
    public final RingoverApiResponse.ContactResponse externalContact;
    public final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices;

    public ExternalContactData(RingoverApiResponse.TeamSocialServicesResponse teamSocialServices, RingoverApiResponse.ContactResponse externalContact) {
        this.teamSocialServices = teamSocialServices;
        this.externalContact = externalContact;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalContactData)) {
            return false;
        }
        ExternalContactData externalContactData = (ExternalContactData) obj;
        // Both fields are compared with null-tolerant equality; every other difference makes the
        // instances unequal.
        if (!Intrinsics.areEqual(this.teamSocialServices, externalContactData.teamSocialServices) || !Intrinsics.areEqual(this.externalContact, externalContactData.externalContact)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Both fields are dereferenced, so hashCode needs both to be non-null. The result is
        // externalContact's hash plus 31 times the services' hash.
        return this.externalContact.hashCode() + (this.teamSocialServices.hashCode() * 31);
    }

    public final String toString() {
        return "Data(teamSocialServices=" + this.teamSocialServices + ", externalContact=" + this.externalContact + ")";
    }
}
