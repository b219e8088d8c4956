/*
 * Carries no data; callers use the single shared INSTANCE value.
 */
package com.rennotor.ringover.ui.account;

public final class NavigatePrivacyEvent extends AccountEvent {
    public static final NavigatePrivacyEvent INSTANCE = new NavigatePrivacyEvent();
}
