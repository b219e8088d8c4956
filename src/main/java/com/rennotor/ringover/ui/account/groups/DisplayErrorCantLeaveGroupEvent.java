/*
 * Stateless TeamUserGroupsEvent with a shared INSTANCE. equals accepts any object of this type and
 * hashCode is a constant, so all instances are interchangeable as map keys or LiveData values.
 */
package com.rennotor.ringover.ui.account.groups;

public final class DisplayErrorCantLeaveGroupEvent extends TeamUserGroupsEvent {
    public static final DisplayErrorCantLeaveGroupEvent INSTANCE = new DisplayErrorCantLeaveGroupEvent();

    @Override
    public String toString() {
        return "DisplayErrorCantLeaveGroup";
    }

    @Override
    public int hashCode() {
        return 115683618;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof DisplayErrorCantLeaveGroupEvent;
        }
    }
}
