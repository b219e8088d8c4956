/*
 * Immutable pair of a team contact and an external contact, each possibly null. It mirrors
 * ContactPairResult field for field, but its equals rejects instances of that class, so the two
 * types never compare equal even when they hold the same contacts.
 */
package com.rennotor.ringover.ui.conversations;

import com.rennotor.appcore.network.RingoverApiResponse;

import e7.Intrinsics;

public final class ContactResult {
    public final RingoverApiResponse.ContactResponse externalContact;
    public final RingoverApiResponse.ContactResponse teamContact;

    public ContactResult(RingoverApiResponse.ContactResponse teamContact2, RingoverApiResponse.ContactResponse externalContact2) {
        this.teamContact = teamContact2;
        this.externalContact = externalContact2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactResult)) {
            return false;
        }
        ContactResult contactResult = (ContactResult) obj;
        if (!Intrinsics.b(this.teamContact, contactResult.teamContact)) {
            return false;
        }
        if (!Intrinsics.b(this.externalContact, contactResult.externalContact)) {
            return false;
        }
        return true;
    }

    /**
     * Computed as 31 times the team hash plus the external hash, each null field counting as 0; a
     * null team and external hash 5 give 5.
     */
    public int hashCode() {
        RingoverApiResponse.ContactResponse contactResponse = this.teamContact;
        int i = 0;
        int hashCode = (contactResponse == null ? 0 : contactResponse.hashCode()) * 31;
        RingoverApiResponse.ContactResponse contactResponse2 = this.externalContact;
        if (contactResponse2 != null) {
            i = contactResponse2.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Uses the same text format as ContactPairResult, so the two types cannot be told apart in
     * logs.
     */
    public String toString() {
        return "Result(teamContact=" + this.teamContact + ", externalContact=" + this.externalContact + ")";
    }
}
