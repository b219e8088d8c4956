/*
 * Posted by clickOnReadMediaImages when the flag is false, which is always the case below API 33.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

public final class RequestReadMediaImagesPermissionEvent extends PermissionsEvent {
    public static final RequestReadMediaImagesPermissionEvent INSTANCE = new RequestReadMediaImagesPermissionEvent();
}
