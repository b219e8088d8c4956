/*
 * Posted by clickOnReadPhoneState when reading phone state is not granted.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

public final class RequestReadPhoneStatePermissionEvent extends PermissionsEvent {
    public static final RequestReadPhoneStatePermissionEvent INSTANCE = new RequestReadPhoneStatePermissionEvent();
}
