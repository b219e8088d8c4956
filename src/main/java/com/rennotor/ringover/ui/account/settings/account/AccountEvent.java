/*
 * Common parent of the events AccountSettingsViewModel posts for its view.
 */
package com.rennotor.ringover.ui.account.settings.account;

public abstract class AccountEvent {
}
