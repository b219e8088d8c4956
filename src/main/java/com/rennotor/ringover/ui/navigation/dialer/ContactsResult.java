/*
 * Immutable pair of an external-contacts network response and a list of phone contacts. The
 * constructor requires both to be non-null, and equals, hashCode and toString use both fields.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsResult {
    public final RingoverApiResponse.ExternalContactsResponse externalContacts;
    public final List phoneContacts;

    public ContactsResult(RingoverApiResponse.ExternalContactsResponse externalContactsResponse, List list) {
        // Each check throws before any field is assigned, so no instance with a null field is ever
        // built.
        Intrinsics.checkNotNullParameter(externalContactsResponse, "externalContacts");
        Intrinsics.checkNotNullParameter(list, "phoneContacts");
        this.externalContacts = externalContactsResponse;
        this.phoneContacts = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsResult)) {
            return false;
        }
        ContactsResult contactsResult = (ContactsResult) obj;
        return Intrinsics.areEqual(this.externalContacts, contactsResult.externalContacts) && Intrinsics.areEqual(this.phoneContacts, contactsResult.phoneContacts);
    }

    @Override
    public final int hashCode() {
        // Equals 31 times the external hash plus the phone-list hash. No null checks are needed
        // because both fields are non-null by construction.
        return this.phoneContacts.hashCode() + (this.externalContacts.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The label reads Result rather than the class name.
        return "Result(externalContacts=" + this.externalContacts + ", phoneContacts=" + this.phoneContacts + ")";
    }
}
