/*
 * Same shape and behaviour as ConversationsResult2: a conversations response plus phone contacts,
 * each passed through e7.t0_2.l in the constructor. Equality, hash and string are built from both
 * fields.
 */
package com.rennotor.ringover.ui.conversations.components;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.List;

public final class ConversationsResultAlt {

    public final RingoverApiResponse.ConversationsResponse conversations;

    public final List phoneContacts;

    public ConversationsResultAlt(RingoverApiResponse.ConversationsResponse conversations, List phoneContacts) {
        e7.t0_2.l(conversations, "conversations");
        e7.t0_2.l(phoneContacts, "phoneContacts");
        this.conversations = conversations;
        this.phoneContacts = phoneContacts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ConversationsResultAlt can be equal; a ConversationsResult2 with identical
        // fields is not.
        if (!(obj instanceof ConversationsResultAlt)) {
            return false;
        }
        ConversationsResultAlt conversationsResultAlt = (ConversationsResultAlt) obj;
        return e7.t0_2.b(this.conversations, conversationsResultAlt.conversations) && e7.t0_2.b(this.phoneContacts, conversationsResultAlt.phoneContacts);
    }

    @Override
    public final int hashCode() {
        // With response hash 3 and contacts hash 4 this gives 3*31+4 = 97.
        return this.phoneContacts.hashCode() + (this.conversations.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Result(conversations=" + this.conversations + ", phoneContacts=" + this.phoneContacts + ")";
    }
}
