/*
 * Immutable holder pairing a team contact with an external contact, either of which may be null.
 * Equality and hashing both cover the two fields, so two instances holding equal pairs compare
 * equal and share a hash, as hash-based collections require.
 */
package com.rennotor.ringover.ui.conversations;

import com.rennotor.appcore.network.RingoverApiResponse;

import e7.Intrinsics;

public final class ContactPairResult {
    public final RingoverApiResponse.ContactResponse externalContact;
    public final RingoverApiResponse.ContactResponse teamContact;

    public ContactPairResult(RingoverApiResponse.ContactResponse teamContact2, RingoverApiResponse.ContactResponse externalContact2) {
        this.teamContact = teamContact2;
        this.externalContact = externalContact2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactPairResult)) {
            return false;
        }
        ContactPairResult contactPairResult = (ContactPairResult) obj;
        // Fields are compared team first, then external; the first mismatch ends the check.
        if (!Intrinsics.b(this.teamContact, contactPairResult.teamContact)) {
            return false;
        }
        if (!Intrinsics.b(this.externalContact, contactPairResult.externalContact)) {
            return false;
        }
        return true;
    }

    /**
     * Hash is the team hash times 31 plus the external hash, using 0 for a null field; team hash 2
     * with a null external gives 62.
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
     * The text starts with Result, not the class name, so it reads the same as ContactResult's
     * output.
     */
    public String toString() {
        return "Result(teamContact=" + this.teamContact + ", externalContact=" + this.externalContact + ")";
    }
}
