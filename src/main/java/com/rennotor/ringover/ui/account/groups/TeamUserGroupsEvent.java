/*
 * Base type for the events that TeamUserGroupsViewModelImpl publishes through observeEvents.
 */
package com.rennotor.ringover.ui.account.groups;

public abstract class TeamUserGroupsEvent {
}
