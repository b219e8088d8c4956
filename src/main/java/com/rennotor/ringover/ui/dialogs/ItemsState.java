/*
 * Holder for a dialog's item list. Its hash and text form come from the list, and equality is
 * decided by e7.t0_2.b on the two lists.
 */
package com.rennotor.ringover.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

public final class ItemsState {
    public final List items;

    public ItemsState(ArrayList items) {
        this.items = items;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ItemsState)) {
            return false;
        } else {
            ItemsState otherState = (ItemsState)other;
            if (!e7.t0_2.b(this.items, otherState.items)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // items must be non-null, or hashCode throws a NullPointerException.
        return this.items.hashCode();
    }

    public final String toString() {
        return "State(items=" + this.items + ")";
    }
}
