/*
 * A single shared SipEvent signalling that the SIP manager stopped, with equality, hash and text
 * fixed for every instance.
 */
package com.rennotor.ringover.business;

public final class SipManagerStop extends SipEvent {
    public static final SipManagerStop INSTANCE;

    static {
        SipManagerStop onSipManagerStop = new SipManagerStop();
        INSTANCE = onSipManagerStop;
    }

    @Override
    public final boolean equals(Object other) {
        // Any SipManagerStop equals any other, so an instance built elsewhere still matches
        // INSTANCE.
        if (this == other) {
            return true;
        } else if (!(other instanceof SipManagerStop)) {
            return false;
        } else {
            final SipManagerStop sipManagerStop = (SipManagerStop) other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash, consistent with equals treating all instances as equal.
        return -968300269;
    }

    @Override
    public final String toString() {
        return "OnSipManagerStop";
    }
}
