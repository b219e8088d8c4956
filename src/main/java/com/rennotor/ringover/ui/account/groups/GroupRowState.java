/*
 * Immutable row pairing a group id with a name. It follows the same equality and hash rules as
 * GroupItemState, and its toString also begins with ItemState(id=.
 */
package com.rennotor.ringover.ui.account.groups;

import format.MessageFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class GroupRowState {
    public final long id;
    public final String name;

    public GroupRowState(long id, String name) {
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
        } else if (!(o instanceof GroupRowState)) {
            return false;
        } else {
            GroupRowState other = (GroupRowState) o;
            if (this.id != other.id) {
                return false;
            } else {
                return Intrinsics.areEqual(this.name, other.name);
            }
        }
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Example: id 5 and name "a" give 5*31 + 97 = 252. A null name makes this throw
        // NullPointerException.
        return ((int) (id ^ (id >>> 32))) * 31 + this.name.hashCode();
    }
}
