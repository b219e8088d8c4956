/*
 * Holds what the conversation list screen shows: whether the list and the error view are visible,
 * an error text and the conversation list. Equality, hashing and the readable string all cover
 * those four fields. The constructor picks each field's default through a bit mask.
 */
package com.rennotor.ringover.ui.conversations.components;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ConversationListState {

    public boolean isRecyclerVisible;

    public boolean isErrorStateVisible;

    public String errorDescription;

    public List conversations;

    /**
     * Bit 1 clears isRecyclerVisible, bit 2 clears isErrorStateVisible, bit 4 nulls
     * errorDescription and bit 8 supplies an empty conversation list; mask 5, for example, keeps
     * only the passed isErrorStateVisible. There is no list parameter, so the list comes only from
     * bit 8.
     */
    public ConversationListState(int mask, String errorDescription, boolean isRecyclerVisible, boolean isErrorStateVisible) {
        // Each set bit of mask replaces the matching value with its default
        isRecyclerVisible = (mask & 1) != 0 ? false : isRecyclerVisible;
        isErrorStateVisible = (mask & 2) != 0 ? false : isErrorStateVisible;
        errorDescription = (mask & 4) != 0 ? null : errorDescription;
        List list = (mask & 8) != 0 ? EmptyList.INSTANCE : null;
        e7.t0_2.l(list, "conversations");
        this.isRecyclerVisible = isRecyclerVisible;
        this.isErrorStateVisible = isErrorStateVisible;
        this.errorDescription = errorDescription;
        this.conversations = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationListState)) {
            return false;
        }
        ConversationListState conversationListState = (ConversationListState) obj;
        return this.isRecyclerVisible == conversationListState.isRecyclerVisible && this.isErrorStateVisible == conversationListState.isErrorStateVisible && e7.t0_2.b(this.errorDescription, conversationListState.errorDescription) && e7.t0_2.b(this.conversations, conversationListState.conversations);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31: for true, false and a null description the
        // prefix is (1*31+0)*31 = 961, then (961+0)*31 = 29791 plus the list hash.
        int i = (((this.isRecyclerVisible ? 1 : 0) * 31) + (this.isErrorStateVisible ? 1 : 0)) * 31;
        String str = this.errorDescription;
        return this.conversations.hashCode() + ((i + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "State(isRecyclerVisible=" + this.isRecyclerVisible + ", isErrorStateVisible=" + this.isErrorStateVisible + ", errorDescription=" + this.errorDescription + ", conversations=" + this.conversations + ")";
    }
}
