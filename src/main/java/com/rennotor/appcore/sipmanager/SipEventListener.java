/*
 * Callback for call state changes, call start and end, and errors.
 */
package com.rennotor.appcore.sipmanager;

import sip.SipCallState;

public interface SipEventListener {
    void onStateChanged(SipCallState state);
    void onCallStarted();
    void onCallEnded();
    void onError();
}
