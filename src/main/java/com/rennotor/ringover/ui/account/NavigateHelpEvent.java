/*
 * Carries no data; callers use the single shared INSTANCE value.
 */
package com.rennotor.ringover.ui.account;

public final class NavigateHelpEvent extends AccountEvent {
    public static final NavigateHelpEvent INSTANCE = new NavigateHelpEvent();
}
