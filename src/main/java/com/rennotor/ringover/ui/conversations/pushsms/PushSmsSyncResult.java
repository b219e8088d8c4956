/*
 * Immutable three-field result with the same shape and rules as PushSmsLoadResult: phone contacts,
 * an optional external contact and a push-SMS message. Instances of the two classes never compare
 * equal to each other, because equals requires obj to be a PushSmsSyncResult.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PushSmsSyncResult {
    public final List phoneContacts;
    public final RingoverApiResponse.ContactResponse externalContact;
    public final RingoverApiResponse.UserPushSmsMessageResponse pushSmsMessage;

    /**
     * Stores the references as given and doesn't copy the list, so later changes to that list show
     * through this result.
     */
    public PushSmsSyncResult(
            List phoneContacts,
            RingoverApiResponse.ContactResponse externalContact,
            RingoverApiResponse.UserPushSmsMessageResponse pushSmsMessage) {
        this.phoneContacts = phoneContacts;
        this.externalContact = externalContact;
        this.pushSmsMessage = pushSmsMessage;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PushSmsSyncResult && Intrinsics.areEqual(this.phoneContacts, ((PushSmsSyncResult)obj).phoneContacts) && Intrinsics.areEqual(this.externalContact, ((PushSmsSyncResult)obj).externalContact) && Intrinsics.areEqual(this.pushSmsMessage, ((PushSmsSyncResult)obj).pushSmsMessage);
    }

    public int hashCode() {
        // hashCode needs phoneContacts and pushSmsMessage to be non-null; a null externalContact
        // adds 0, giving hash = (listHash * 31 + 0) * 31 + messageHash.
        int hashCode = this.phoneContacts.hashCode();
        RingoverApiResponse.ContactResponse contactResponse = this.externalContact;
        int hashCode2 = 0;
        if (contactResponse != null) {
            hashCode2 = ((RingoverApiResponse.ContactResponse)contactResponse).hashCode();
        }
        return ((hashCode * 31 + hashCode2) * 31) + this.pushSmsMessage.hashCode();
    }

    public String toString() {
        return "Result(phoneContacts=" + this.phoneContacts + ", externalContact=" + this.externalContact + ", pushSmsMessage=" + this.pushSmsMessage + ')';
    }
}
