/*
 * Pair of a phone contact list and a push SMS response, with equality, hash and text form built
 * from both fields.
 */
package com.rennotor.ringover.ui.conversations.components;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.List;

public final class PhoneContactsResult {
    public final List phoneContacts;
    public final RingoverApiResponse.UserPushSmsResponse pushSms;

    public PhoneContactsResult(List phoneContacts, RingoverApiResponse.UserPushSmsResponse pushSms) {
        this.phoneContacts = phoneContacts;
        this.pushSms = pushSms;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhoneContactsResult)) {
            return false;
        }
        PhoneContactsResult other = (PhoneContactsResult) o;
        // Equal only to another PhoneContactsResult whose two fields both pass e7.t0_2.b, with the
        // contacts checked first.
        if (!e7.t0_2.b(phoneContacts, other.phoneContacts)) {
            return false;
        }
        if (!e7.t0_2.b(pushSms, other.pushSms)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(phoneContacts) + hash(pushSms), e.g. 2 and 5 give 67; both fields
        // must be non-null here.
        int result = phoneContacts.hashCode() * 31;
        return pushSms.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Result(phoneContacts=" + phoneContacts + ", pushSms=" + pushSms + ")";
    }
}
