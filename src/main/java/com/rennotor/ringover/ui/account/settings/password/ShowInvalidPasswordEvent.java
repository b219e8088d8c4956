/*
 * Stateless singleton event asking the screen to flag an invalid password.
 */
package com.rennotor.ringover.ui.account.settings.password;

public final class ShowInvalidPasswordEvent extends ChangePasswordEvent {
    public static final ShowInvalidPasswordEvent INSTANCE = new ShowInvalidPasswordEvent();
}
