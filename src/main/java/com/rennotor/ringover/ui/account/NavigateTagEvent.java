/*
 * Carries no data; callers use the single shared INSTANCE value.
 */
package com.rennotor.ringover.ui.account;

public final class NavigateTagEvent extends AccountEvent {
    public static final  NavigateTagEvent  INSTANCE = new NavigateTagEvent();
}
