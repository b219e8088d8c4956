/*
 * Singleton event that clickBack posts on the events LiveData.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

public final class VoicemailBackEvent extends VoicemailEvent {
    public static final VoicemailBackEvent INSTANCE = new VoicemailBackEvent();
}
