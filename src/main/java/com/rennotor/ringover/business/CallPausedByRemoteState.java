/*
 * Stateless CallState offered as INSTANCE; all objects of this class are equal to each other,
 * share one constant hash, and print the same fixed text.
 */
package com.rennotor.ringover.business;

public final class CallPausedByRemoteState extends CallState {

    public static final CallPausedByRemoteState INSTANCE = new CallPausedByRemoteState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallPausedByRemoteState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -481196373;
    }

    @Override
    public final String toString() {
        return "CallPausedByRemote";
    }
}
