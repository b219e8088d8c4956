/*
 * Carries no data; callers use the single shared INSTANCE value.
 */
package com.rennotor.ringover.ui.account;

public final class NavigateSnoozeEvent extends AccountEvent {
    public static final NavigateSnoozeEvent INSTANCE = new NavigateSnoozeEvent();
}
