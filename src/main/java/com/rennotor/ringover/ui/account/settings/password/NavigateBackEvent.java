/*
 * Singleton event that cancel posts to make the password screen go back.
 */
package com.rennotor.ringover.ui.account.settings.password;

public final class NavigateBackEvent extends ChangePasswordEvent {
    public static final NavigateBackEvent INSTANCE = new NavigateBackEvent();
}
