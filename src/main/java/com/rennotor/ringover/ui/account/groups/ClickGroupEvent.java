/*
 * Selection event carrying the id of the group the user clicked.
 */
package com.rennotor.ringover.ui.account.groups;

public final class ClickGroupEvent extends GroupViewEvent {
    public final long groupId;

    public ClickGroupEvent(long groupId) {
        this.groupId = groupId;
    }
}
