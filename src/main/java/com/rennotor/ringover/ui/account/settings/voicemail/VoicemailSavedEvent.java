/*
 * Singleton event posted once an uploaded recording has replaced the stored file.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

public final class VoicemailSavedEvent extends VoicemailEvent {
    public static final VoicemailSavedEvent INSTANCE = new VoicemailSavedEvent();
}
