/*
 * Stateless CallState available as INSTANCE; equality holds across every object of this class, and
 * the hash and text are fixed constants.
 */
package com.rennotor.ringover.business;

public final class CallPausedState extends CallState {

    public static final CallPausedState INSTANCE = new CallPausedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallPausedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 458292494;
    }

    @Override
    public final String toString() {
        return "CallPaused";
    }
}
