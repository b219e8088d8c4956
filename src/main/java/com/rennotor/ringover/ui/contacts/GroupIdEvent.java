/*
 * GroupEvent subtype carrying one immutable group id set at construction.
 */
package com.rennotor.ringover.ui.contacts;

public final class GroupIdEvent extends GroupEvent {
    public final long groupId;

    public GroupIdEvent(long groupId) {
        this.groupId = groupId;
    }
}
