/*
 * Common base type for the events the SIP settings view model emits.
 */
package com.rennotor.ringover.ui.account.settings.sip;

public abstract class SipSettingsEvent {
}
