/*
 * Pairs a conversations response from RingoverApiResponse with a list of team contacts, and
 * compares, hashes and prints both.
 */
package com.rennotor.ringover.ui.conversations.components;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConversationsResult {
    public final RingoverApiResponse.ConversationsResponse conversations;
    public final List teamContacts;

    /**
     * The arguments arrive conversations first; the order in which they are stored has no effect,
     * and neither is checked for null.
     */
    public ConversationsResult(RingoverApiResponse.ConversationsResponse conversationsRequest, List teamContactsRequest) {
        this.teamContacts = teamContactsRequest;
        this.conversations = conversationsRequest;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationsResult)) {
            return false;
        }
        ConversationsResult conversationsResult = (ConversationsResult) obj;
        return Intrinsics.areEqual(this.teamContacts, conversationsResult.teamContacts) && Intrinsics.areEqual(this.conversations, conversationsResult.conversations);
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced, so a null list or response makes hashCode throw
        // NullPointerException, while equals tolerates nulls through Intrinsics.areEqual.
        return (this.teamContacts.hashCode() * 31) + this.conversations.hashCode();
    }

    @Override
    public String toString() {
        return "Result(teamContactsRequest=" + this.teamContacts + ", conversationsRequest=" + this.conversations + ")";
    }
}
