/*
 * Immutable snapshot of the blacklist screen, handed to blackListItems. The constructor takes only
 * the item list. The recycler is always visible, the error view always hidden and the description
 * always null, so two snapshots can differ only by their items.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BlackListViewState {
    public final boolean isRecyclerVisible;
    public final boolean isErrorStateVisible;
    public final String errorDescription;
    public final List<String> items;

    public BlackListViewState(List list) {
        // A null list throws immediately, so items is never null and hashCode can call it without
        // a check.
        Intrinsics.checkNotNullParameter(list, "items");
        this.isRecyclerVisible = true;
        this.isErrorStateVisible = false;
        this.errorDescription = null;
        this.items = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlackListViewState)) {
            return false;
        }
        BlackListViewState blackListViewState = (BlackListViewState) obj;
        return this.isRecyclerVisible == blackListViewState.isRecyclerVisible && this.isErrorStateVisible == blackListViewState.isErrorStateVisible && Intrinsics.areEqual(this.errorDescription, blackListViewState.errorDescription) && Intrinsics.areEqual(this.items, blackListViewState.items);
    }

    public final int hashCode() {
        int i2 = this.isRecyclerVisible ? 1 : 0;
        int i3 = i2 * 31;
        int i = this.isErrorStateVisible ? 1 : 0;
        int i4 = (i3 + i) * 31;
        String str = this.errorDescription;
        // Example: an empty list with the fixed flags gives ((1×31+0)×31+0)×31+1 = 29792, since an
        // empty list hashes to 1.
        return this.items.hashCode() + ((i4 + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        return "State(isRecyclerVisible=" + this.isRecyclerVisible + ", isErrorStateVisible=" + this.isErrorStateVisible + ", errorDescription=" + this.errorDescription + ", items=" + this.items + ")";
    }
}
