/*
 * ContactEvent2 subtype carrying one group id, set at construction.
 */
package com.rennotor.ringover.ui.contacts;

public final class GroupDetailsEvent extends ContactEvent2 {
    public final long groupId;

    public GroupDetailsEvent(long groupId) {
        this.groupId = groupId;
    }
}
