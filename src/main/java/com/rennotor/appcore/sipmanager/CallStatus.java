/*
 * Singleton CallState whose constructor is private, so DEFAULT_STATUS is its only instance and
 * callers can compare against it by identity.
 */
package com.rennotor.appcore.sipmanager;

import callstate.CallState;

/**
 * The plain state: once registered, the SIP manager neither places a call nor waits for one on
 * its own; its listener decides.
 */
public final class CallStatus extends CallState {
    public static final CallStatus DEFAULT_STATUS = new CallStatus();

    private CallStatus() {
    }

    @Override
    public final String toString() {
        return "DEFAULT_STATUS";
    }
}
