/*
 * Singleton event telling the SIP settings screen to navigate back.
 */
package com.rennotor.ringover.ui.account.settings.sip;

public final class SipBackEvent extends SipSettingsEvent {
    public static final SipBackEvent INSTANCE = new SipBackEvent();

    private SipBackEvent() {
    }
}
