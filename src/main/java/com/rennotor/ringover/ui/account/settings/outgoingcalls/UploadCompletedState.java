/*
 * Singleton event posted once an upload has replaced the saved recording.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls;

public final class UploadCompletedState extends OutgoingCallsEvent {
    public static final UploadCompletedState INSTANCE = new UploadCompletedState();
}
