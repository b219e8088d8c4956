/*
 * Pairs the team contact list with the phone contact list and gives the pair value equality and
 * hashing.
 */
package com.rennotor.ringover.ui.components;

import java.util.List;
import java.util.Objects;

public final class ContactsResult {
    public final List teamContacts;
    public final List phoneContacts;

    public ContactsResult(List list, List list2) {
        this.teamContacts = list;
        this.phoneContacts = list2;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier. Two empty lists each hash to 1, which gives 1*31+1 = 32.
        // Both lists must be non-null here, although equals accepts nulls.
        return (this.teamContacts.hashCode() * 31) + this.phoneContacts.hashCode();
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
        if (!Objects.equals(this.teamContacts, contactsResult.teamContacts) || !Objects.equals(this.phoneContacts, contactsResult.phoneContacts)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Result(teamContacts=" + this.teamContacts + ", phoneContacts=" + this.phoneContacts + ')';
    }
}
