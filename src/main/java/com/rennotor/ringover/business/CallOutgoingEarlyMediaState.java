/*
 * Stateless CallState exposed as INSTANCE; equals accepts any object of this class and hashCode
 * returns one fixed constant, so separately created instances still behave as the same value.
 */
package com.rennotor.ringover.business;

public final class CallOutgoingEarlyMediaState extends CallState {

    public static final CallOutgoingEarlyMediaState INSTANCE = new CallOutgoingEarlyMediaState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallOutgoingEarlyMediaState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1168516435;
    }

    @Override
    public final String toString() {
        return "CallOutgoingEarlyMedia";
    }
}
