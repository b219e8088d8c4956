/*
 * Immutable pair of team and phone contact lists with value equality, so two results built from
 * equal lists compare equal and hash alike.
 */
package com.rennotor.ringover.ui.incall;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContactsResult {
    public final List<com.rennotor.appcore.network.RingoverApiResponse.ContactResponse> teamContacts;
    public final List<com.rennotor.appcore.network.RingoverApiResponse.ContactResponse> phoneContacts;

    /**
     * Both lists must be non-null; a null argument fails the check before any field is set.
     */
    public ContactsResult(List teamContacts, List phoneContacts) {
        Intrinsics.checkNotNullParameter(teamContacts, "teamContacts");
        Intrinsics.checkNotNullParameter(phoneContacts, "phoneContacts");
        this.teamContacts = teamContacts;
        this.phoneContacts = phoneContacts;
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
        return Intrinsics.areEqual(this.teamContacts, contactsResult.teamContacts) && Intrinsics.areEqual(this.phoneContacts, contactsResult.phoneContacts);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as team*31 + phone, matching the fields compared in equals; for
        // example hashes 2 and 5 give 62 + 5 = 67.
        return this.phoneContacts.hashCode() + (this.teamContacts.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The label reads Result rather than the class name.
        StringBuilder sb = new StringBuilder("Result(teamContacts=");
        sb.append(this.teamContacts);
        sb.append(", phoneContacts=");
        sb.append(this.phoneContacts);
        sb.append(")");
        return sb.toString();
    }
}
