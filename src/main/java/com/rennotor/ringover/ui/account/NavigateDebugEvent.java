/*
 * Carries no data; callers use the single shared INSTANCE value.
 */
package com.rennotor.ringover.ui.account;

public final class NavigateDebugEvent extends AccountEvent {
    public static final NavigateDebugEvent INSTANCE = new NavigateDebugEvent();
}
