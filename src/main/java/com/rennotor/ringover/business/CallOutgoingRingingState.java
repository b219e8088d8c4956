/*
 * Stateless CallState reached through INSTANCE; equals is true for any object of this class and
 * hashCode is one fixed constant, keeping every instance interchangeable in collections.
 */
package com.rennotor.ringover.business;

public final class CallOutgoingRingingState extends CallState {

    public static final CallOutgoingRingingState INSTANCE = new CallOutgoingRingingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallOutgoingRingingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1386916550;
    }

    @Override
    public final String toString() {
        return "CallOutgoingRinging";
    }
}
