/*
 * Holds the group rows to show and a flag for whether group jumping is allowed; equals and
 * hashCode both compare the flag and the list, so two states with the same flag and equal lists
 * are equal.
 */
package com.rennotor.ringover.ui.account.groups;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupsState {

    public final boolean canGroupJump;

    public final List<GroupRowState> items;

    public GroupsState(List<GroupRowState> items, boolean canGroupJump) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.canGroupJump = canGroupJump;
        this.items = items;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GroupsState)) return false;
        GroupsState that = (GroupsState) other;
        if (this.canGroupJump != that.canGroupJump) return false;
        return Intrinsics.areEqual(this.items, that.items);
    }

    public final int hashCode() {
        // The list hash plus 31 when the flag is true or 0 when false; e.g. a list hashing to 100
        // gives 131 with the flag set.
        return this.items.hashCode() + ((this.canGroupJump ? 1 : 0) * 31);
    }

    public final String toString() {
        return "State(canGroupJump=" + this.canGroupJump + ", items=" + this.items + ")";
    }
}
