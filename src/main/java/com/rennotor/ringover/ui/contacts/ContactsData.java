/*
 * Value holder pairing a team's social services response with an optional list of external
 * contacts. Equality, hashing and text are built from both fields.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsData {
    public final List<RingoverApiResponse.ContactResponse> externalContacts;
    public final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices;

    public ContactsData(RingoverApiResponse.TeamSocialServicesResponse teamSocialServices, ArrayList externalContacts) {
        this.teamSocialServices = teamSocialServices;
        this.externalContacts = externalContacts;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsData)) {
            return false;
        }
        ContactsData contactsData = (ContactsData) obj;
        // Both fields are compared with null-tolerant equality, so two instances with null lists
        // and equal services are equal.
        if (!Intrinsics.areEqual(this.teamSocialServices, contactsData.teamSocialServices) || !Intrinsics.areEqual(this.externalContacts, contactsData.externalContacts)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds with multiplier 31. teamSocialServices is dereferenced directly, while a null
        // externalContacts counts as 0, so a null list hashes to teamSocialServices.hashCode() *
        // 31.
        int iHashCode = this.teamSocialServices.hashCode() * 31;
        List list = this.externalContacts;
        return iHashCode + (list == null ? 0 : list.hashCode());
    }

    public final String toString() {
        return "Data(teamSocialServices=" + this.teamSocialServices + ", externalContacts=" + this.externalContacts + ")";
    }
}
