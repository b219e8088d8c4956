/*
 * Stateless TeamUserGroupsEvent emitted by clickOnSelectGroup. equals accepts any object of this
 * type and hashCode is a fixed constant, so every instance behaves like INSTANCE.
 */
package com.rennotor.ringover.ui.account.groups;

public final class OnOpenSelectTeamUserGroupsEvent extends TeamUserGroupsEvent {
    public static final OnOpenSelectTeamUserGroupsEvent INSTANCE = new OnOpenSelectTeamUserGroupsEvent();

    @Override
    public String toString() {
        return "OnOpenSelectTeamUserGroups";
    }

    @Override
    public int hashCode() {
        return -2028528751;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof OnOpenSelectTeamUserGroupsEvent;
        }
    }
}
