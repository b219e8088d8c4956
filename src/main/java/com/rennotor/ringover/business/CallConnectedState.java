/*
 * Stateless CallState kept as the shared INSTANCE; any two objects of this class compare equal and
 * hash to one fixed constant, so equality never depends on identity.
 */
package com.rennotor.ringover.business;

public final class CallConnectedState extends CallState {

    public static final CallConnectedState INSTANCE = new CallConnectedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallConnectedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2118352087;
    }

    @Override
    public final String toString() {
        return "CallConnected";
    }
}
