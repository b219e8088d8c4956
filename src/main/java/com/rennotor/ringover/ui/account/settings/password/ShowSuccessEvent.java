/*
 * Stateless singleton event asking the password screen to show success.
 */
package com.rennotor.ringover.ui.account.settings.password;

public final class ShowSuccessEvent extends ChangePasswordEvent {
    public static final ShowSuccessEvent INSTANCE = new ShowSuccessEvent();
}
