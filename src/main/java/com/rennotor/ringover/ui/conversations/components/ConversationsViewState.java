/*
 * Immutable snapshot of the conversations screen: the conversation list, an optional error text
 * and two visibility flags. Only conversations is null-checked, so errorDescription may be null.
 * equals and hashCode both handle that null explicitly, and they fold the fields in the same
 * order.
 */
package com.rennotor.ringover.ui.conversations.components;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConversationsViewState {
    public final List conversations;
    public final String errorDescription;
    public final boolean isErrorStateVisible;
    public final boolean isRecyclerVisible;

    /**
     * The arguments come in the order description, list, recycler flag, error flag, which differs
     * from the field order. Callers must match this order, because two adjacent booleans swap
     * silently.
     */
    public ConversationsViewState(String errorDescription, List conversations, boolean isRecyclerVisible, boolean isErrorStateVisible) {
        Intrinsics.checkNotNullParameter(conversations, "conversations");
        this.isRecyclerVisible = isRecyclerVisible;
        this.isErrorStateVisible = isErrorStateVisible;
        this.errorDescription = errorDescription;
        this.conversations = conversations;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationsViewState)) {
            return false;
        }
        ConversationsViewState state = (ConversationsViewState) other;
        // Fields are compared in the order hashCode folds them: recycler flag, error flag,
        // description, then list.
        boolean isRecyclerVisible = state.isRecyclerVisible;
        if (this.isRecyclerVisible != isRecyclerVisible) {
            return false;
        }
        if (isErrorStateVisible != state.isErrorStateVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(errorDescription, state.errorDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(conversations, state.conversations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int recyclerHash = this.isRecyclerVisible ? 1 : 0;
        // Each flag contributes 0 or 1 to a rolling 31-multiplier hash. For example, with both
        // flags true and a null description: 1*31 = 31, (31+1)*31 = 992, (992+0)*31 = 30752, and
        // the result is 30752 plus the list's hash.
        int hash = (recyclerHash != 0 ? 1 : recyclerHash) * 31;
        int errorHash = this.isErrorStateVisible ? 1 : 0;
        int hash1 = (hash + (errorHash == 0 ? errorHash : 1)) * 31;
        String description = this.errorDescription;
        int hash2 = (hash1 + (description == null ? 0 : description.hashCode())) * 31;
        return conversations.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        return "State(isRecyclerVisible=" + isRecyclerVisible + ", isErrorStateVisible=" + isErrorStateVisible + ", errorDescription=" + errorDescription + ", conversations=" + conversations + ")";
    }
}
