/*
 * Value holder pairing a list of call-log row states with the selected FilterView. equals compares
 * items through Intrinsics.b and compares currentView by reference. hashCode folds items and then
 * currentView with the 31 multiplier, calling hashCode on both directly, so it expects both fields
 * to be non-null.
 */
package com.rennotor.ringover.ui.contacts;

import e7.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ContactsState {
    public final List<CallLogItemState> items;
    public final ContactDetailsCallLogViewModelInterface.FilterView currentView;

    public ContactsState(List<CallLogItemState> items, ContactDetailsCallLogViewModelInterface.FilterView currentView) {
        this.items = items;
        this.currentView = currentView;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsState)) {
            return false;
        }
        ContactsState other = (ContactsState) obj;
        if (!Intrinsics.b(items, other.items)) {
            return false;
        }
        return currentView == other.currentView;
    }

    @Override
    public int hashCode() {
        int result =  items.hashCode();
        result = 31 * result +  currentView.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "State(items=" + items + ", currentView=" + currentView + ")";
    }
}
