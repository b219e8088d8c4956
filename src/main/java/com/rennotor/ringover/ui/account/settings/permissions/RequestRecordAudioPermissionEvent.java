/*
 * Posted by clickOnRecordAudio when the audio recording permission is not granted.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

public final class RequestRecordAudioPermissionEvent extends PermissionsEvent {
    public static final RequestRecordAudioPermissionEvent INSTANCE = new RequestRecordAudioPermissionEvent();
}
