/*
 * Stateless TeamUserGroupsEvent emitted by clickOnBack. Equality is by type and the hash is a
 * constant, so any two OnBackEvent objects compare equal.
 */
package com.rennotor.ringover.ui.account.groups;

public final class OnBackEvent extends TeamUserGroupsEvent {
    public static final OnBackEvent INSTANCE = new OnBackEvent();

    @Override
    public String toString() {
        return "OnBack";
    }

    @Override
    public int hashCode() {
        return 1316239542;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof OnBackEvent;
        }
    }
}
