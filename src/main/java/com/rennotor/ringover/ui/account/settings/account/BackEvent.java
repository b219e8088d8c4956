/*
 * Stateless event posted by clickOnBack, always as this one shared instance.
 */
package com.rennotor.ringover.ui.account.settings.account;

public final class BackEvent extends AccountEvent {
    public static final BackEvent instance = new BackEvent();
}
