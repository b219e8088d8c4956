/*
 * Immutable pair of a conversations API response and a team contacts list, with value equality.
 * Two results holding equal parts compare equal and hash alike. The constructor null-checks both
 * arguments, so neither field of a constructed instance is null.
 */
package com.rennotor.ringover.ui.conversations.components;

import com.rennotor.appcore.network.RingoverApiResponse;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConversationsResult3 {
    public final RingoverApiResponse.ConversationsResponse conversationsResponse;
    public final List teamContacts;

    /**
     * The team contacts list is checked first, then the response. Either null throws before any
     * field is set.
     */
    public ConversationsResult3(RingoverApiResponse.ConversationsResponse conversationsRequest, List teamContactsRequest) {
        Intrinsics.checkNotNullParameter(teamContactsRequest, "teamContactsRequest");
        Intrinsics.checkNotNullParameter(conversationsRequest, "conversationsRequest");
        teamContacts = teamContactsRequest;
        conversationsResponse = conversationsRequest;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationsResult3)) {
            return false;
        }
        ConversationsResult3 result = (ConversationsResult3) other;
        List teamContacts = result.teamContacts;
        // The list is compared before the response, and areEqual handles nulls on either side. A
        // mismatch in either part returns false.
        if (!Intrinsics.areEqual(this.teamContacts, teamContacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(conversationsResponse, result.conversationsResponse)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * teamContacts.hashCode() + conversationsResponse.hashCode(). For example,
        // an empty list, whose List hash is 1, gives 31 plus the response's hash.
        int hash = teamContacts.hashCode() * 31;
        return conversationsResponse.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Result(teamContactsRequest=" + teamContacts + ", conversationsRequest=" + conversationsResponse + ")";
    }
}
