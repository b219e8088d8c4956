/*
 * Common base type for the one-off events of the password settings screen.
 */
package com.rennotor.ringover.ui.account.settings.password;

public abstract class ChangePasswordEvent {
}
