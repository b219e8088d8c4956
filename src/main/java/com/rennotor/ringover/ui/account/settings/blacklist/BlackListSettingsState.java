/*
 * Mutable snapshot of the black list screen: whether hidden calls are allowed, the blocked items,
 * and which tab (INCOMING or OUTGOING) is shown. BlacklistViewModel edits the two non-final fields
 * in place and then republishes the same instance.
 */
package com.rennotor.ringover.ui.account.settings.blacklist;

import e7.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * {@link BlackListViewModel} state.
 *
 * @param isAllowHiddenCalls {@link Boolean} flag which notifies that hidden calls are block or not.
 * @param items List of blocked items
 * @param currentView incoming or outgoing
 */
public final class BlackListSettingsState {
    public boolean isAllowHiddenCalls;
    public final List items;
    public String currentView;

    /**
     * Every new state starts with an empty items list and the INCOMING tab; only the hidden-calls
     * flag comes from the caller.
     */
    public BlackListSettingsState(boolean isAllowHiddenCalls) {
        EmptyList items = EmptyList.INSTANCE;

        Intrinsics.l(items, "items");
        this.isAllowHiddenCalls = isAllowHiddenCalls;
        this.items = items;
        this.currentView = "INCOMING";
    }

    @Override
    public final int hashCode() {
        // The flag contributes 1 when true and 0 when false. equals compares the same three
        // fields, so two states match only when flag, items and tab all agree.
        int allowed = this.isAllowHiddenCalls ? 1 : 0;
        return this.currentView.hashCode() + android.support.v4.media.c_2.b(this.items, (allowed != 0 ? 1 : allowed) * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlackListSettingsState)) {
            return false;
        }

        BlackListSettingsState blackListSettingsState = (BlackListSettingsState) obj;
        if (this.isAllowHiddenCalls != blackListSettingsState.isAllowHiddenCalls) {
            return false;
        }
        if (!Intrinsics.b(this.items, blackListSettingsState.items)) {
            return false;
        }
        if (!Intrinsics.b(this.currentView, blackListSettingsState.currentView)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "State(isAllowHiddenCalls=" + this.isAllowHiddenCalls + ", items=" + this.items + ", currentView=" + this.currentView + ")";
    }
}
