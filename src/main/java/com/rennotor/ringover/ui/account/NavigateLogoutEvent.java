/*
 * Data-free account event offered as one shared instance, INSTANCE.
 */
package com.rennotor.ringover.ui.account;

public final class NavigateLogoutEvent extends AccountEvent {
    public static final NavigateLogoutEvent INSTANCE =  new NavigateLogoutEvent();
}
