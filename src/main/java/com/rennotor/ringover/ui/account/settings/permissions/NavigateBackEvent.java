/*
 * Singleton event that clickOnBack posts to make the permissions screen go back.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

public final class NavigateBackEvent extends PermissionsEvent {
    public static final NavigateBackEvent INSTANCE = new NavigateBackEvent();
}
