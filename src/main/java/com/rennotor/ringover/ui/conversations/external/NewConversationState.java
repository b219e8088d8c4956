/*
 * Holds a draft for a new conversation: the sender title and number, the recipient title, number
 * and contact, and whether sending is enabled. fromTitle is fixed at construction, while every
 * other field is public and mutable. The recipient fields start null and sending starts disabled.
 * equals and hashCode compare all six fields, with nulls handled.
 */
package com.rennotor.ringover.ui.conversations.external;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class NewConversationState {
    public boolean isSendEnabled;
    public String fromNumber;
    public final String fromTitle;
    public RingoverApiResponse.ContactResponse toContact;
    public String toNumber;
    public String toTitle;


    // bit 1 of defaultsMask drops fromTitle, bit 2 drops fromNumber
    public NewConversationState(String fromTitle, String fromNumber, int defaultsMask) {
        // Example: a mask of 3 drops both values, a mask of 2 keeps the title and drops the
        // number, and a mask of 0 keeps both. Higher bits are ignored.
        this.fromTitle = (defaultsMask & 1) != 0 ? null : fromTitle;
        this.fromNumber = (defaultsMask & 2) != 0 ? null : fromNumber;
        this.toTitle = null;
        this.toNumber = null;
        this.toContact = null;
        // Sending starts disabled until a caller sets this flag.
        this.isSendEnabled = false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("State(fromTitle=");
        builder.append(fromTitle).append(", fromNumber=").append(fromNumber).append(", toTitle=");
        builder.append(toTitle).append(", toNumber=").append(toNumber).append(", toContact=");
        return builder.append(toContact).append(", isSendEnabled=").append(isSendEnabled).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewConversationState)) return false;
        NewConversationState that = (NewConversationState) o;
        if (!Intrinsics.areEqual(fromTitle, that.fromTitle)) return false;
        if (!Intrinsics.areEqual(fromNumber, that.fromNumber)) return false;
        if (!Intrinsics.areEqual(toTitle, that.toTitle)) return false;
        if (!Intrinsics.areEqual(toNumber, that.toNumber)) return false;
        if (!Intrinsics.areEqual(toContact, that.toContact)) return false;
        return isSendEnabled == that.isSendEnabled;
    }

    @Override
    public final int hashCode() {
        // Null fields add 0, matching equals, which treats two nulls as equal.
        int result = fromTitle == null ? 0 : fromTitle.hashCode();
        result = result * 31 + (fromNumber == null ? 0 : fromNumber.hashCode());
        result = result * 31 + (toTitle == null ? 0 : toTitle.hashCode());
        result = result * 31 + (toNumber == null ? 0 : toNumber.hashCode());
        result = result * 31 + (toContact == null ? 0 : toContact.hashCode());
        return result * 31 + (isSendEnabled ? 1 : 0);
    }
}
