/*
 * Data-free account event offered as one shared instance, INSTANCE.
 */
package com.rennotor.ringover.ui.account;

public final class NavigateGroupsEvent extends AccountEvent {
    public static final NavigateGroupsEvent INSTANCE = new NavigateGroupsEvent();
}
