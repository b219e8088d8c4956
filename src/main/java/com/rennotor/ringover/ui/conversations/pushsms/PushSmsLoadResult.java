/*
 * Immutable bundle of one load's outcome: the phone contact list, an optional external contact and
 * the user's push-SMS message. Equality and hashing are value-based over all three fields, so two
 * loads with equal data compare equal.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PushSmsLoadResult {
    public final List phoneContacts;
    public final RingoverApiResponse.ContactResponse externalContact;
    public final RingoverApiResponse.UserPushSmsMessageResponse pushSmsMessage;

    public PushSmsLoadResult(List phoneContacts, RingoverApiResponse.ContactResponse externalContact, RingoverApiResponse.UserPushSmsMessageResponse pushSmsMessage) {
        this.phoneContacts = phoneContacts;
        this.externalContact = externalContact;
        this.pushSmsMessage = pushSmsMessage;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PushSmsLoadResult && Intrinsics.areEqual(this.phoneContacts, ((PushSmsLoadResult)obj).phoneContacts) && Intrinsics.areEqual(this.externalContact, ((PushSmsLoadResult)obj).externalContact) && Intrinsics.areEqual(this.pushSmsMessage, ((PushSmsLoadResult)obj).pushSmsMessage);
    }

    public int hashCode() {
        // Calls hashCode directly on phoneContacts and pushSmsMessage, so both must be non-null
        // here; only externalContact is optional, and it hashes to 0 when absent.
        int hashCode = this.phoneContacts.hashCode();
        RingoverApiResponse.ContactResponse contactResponse = this.externalContact;
        int hashCode2 = 0;
        if (contactResponse != null) {
            hashCode2 = ((RingoverApiResponse.ContactResponse)contactResponse).hashCode();
        }
        return ((hashCode * 31 + hashCode2) * 31) + this.pushSmsMessage.hashCode();
    }

    public String toString() {
        // Prints as Result(...), the same prefix PushSmsSyncResult uses, so the text alone doesn't
        // show which type produced it.
        return "Result(phoneContacts=" + this.phoneContacts + ", externalContact=" + this.externalContact + ", pushSmsMessage=" + this.pushSmsMessage + ')';
    }
}
