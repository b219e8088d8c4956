/*
 * Base type for every event posted on the view model's events LiveData.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

public abstract class VoicemailEvent {
}
