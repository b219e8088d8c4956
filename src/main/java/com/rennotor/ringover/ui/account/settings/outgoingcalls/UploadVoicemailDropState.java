/*
 * Singleton event posted when saving a recording is tapped; the upload itself runs in
 * uploadVoicemailDrop.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls;

public final class UploadVoicemailDropState extends OutgoingCallsEvent {
    public static final UploadVoicemailDropState INSTANCE = new UploadVoicemailDropState();
}
