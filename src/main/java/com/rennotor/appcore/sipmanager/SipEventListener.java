package com.rennotor.appcore.sipmanager;

import sipcall.SipCallRinging;

/**
 * Callbacks for call progress; onStateChanged carries the new ringing state.
 */
public interface SipEventListener {
    void onStateChanged(SipCallRinging state);
    void onCallStarted();
    void onCallEnded();
    void onError();
}
