/*
 * Stateless singleton event asking the password screen to show an error.
 */
package com.rennotor.ringover.ui.account.settings.password;

public final class ShowErrorEvent extends ChangePasswordEvent {
    public static final ShowErrorEvent INSTANCE = new ShowErrorEvent();
}
