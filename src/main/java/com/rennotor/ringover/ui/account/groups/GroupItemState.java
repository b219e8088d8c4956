/*
 * Immutable list item that pairs a group id with its display name. It has value equality on both
 * fields, and its toString begins with ItemState(id=.
 */
package com.rennotor.ringover.ui.account.groups;

import format.MessageFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class GroupItemState {
    public final long id;
    public final String name;

    public GroupItemState(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ItemState(id=").append(this.id).append(", name=");
        return MessageFormatter.appendToString(sb, this.name, ")");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof GroupItemState)) {
            return false;
        } else {
            GroupItemState other = (GroupItemState) o;
            if (this.id != other.id) {
                return false;
            } else {
                // After ids match, Intrinsics.areEqual compares names; it treats two null names as
                // equal.
                return Intrinsics.areEqual(this.name, other.name);
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash folds id's two 32-bit halves the way Long.hashCode does, multiplies by 31, then
        // adds name's hash. For example, id 5 and name "a" give 5*31 + 97 = 252. A null name
        // throws here.
        long id = this.id;
        return ((int) (id ^ (id >>> 32))) * 31 + this.name.hashCode();
    }
}
