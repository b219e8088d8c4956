/*
 * Stateless event that clickOnShareClick2Call posts, always this shared instance.
 */
package com.rennotor.ringover.ui.account.settings.account;

public final class ShareClick2CallEvent extends AccountEvent {
    public static final ShareClick2CallEvent instance = new ShareClick2CallEvent();
}
