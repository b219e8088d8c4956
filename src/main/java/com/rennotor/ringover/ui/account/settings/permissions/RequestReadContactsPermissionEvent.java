/*
 * Posted by clickOnReadContacts when reading contacts is not granted.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

public final class RequestReadContactsPermissionEvent extends PermissionsEvent {
    public static final RequestReadContactsPermissionEvent INSTANCE = new RequestReadContactsPermissionEvent();
}
