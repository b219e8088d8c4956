/*
 * Singleton event asking the view to begin the upload flow; clickUploadVoicemailRecord posts it.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

public final class VoicemailUploadEvent extends VoicemailEvent {
    public static final VoicemailUploadEvent INSTANCE = new VoicemailUploadEvent();
}
