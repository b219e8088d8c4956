/*
 * Base type for the events that the group selection view model publishes, such as ClickGroupEvent.
 */
package com.rennotor.ringover.ui.account.groups;

public abstract class GroupViewEvent {
}
