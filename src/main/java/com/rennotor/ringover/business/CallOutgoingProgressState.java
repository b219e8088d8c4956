/*
 * Stateless CallState shared through INSTANCE; every instance equals every other one of this class
 * and all return the same constant hash, with a fixed name from toString.
 */
package com.rennotor.ringover.business;

public final class CallOutgoingProgressState extends CallState {

    public static final CallOutgoingProgressState INSTANCE = new CallOutgoingProgressState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallOutgoingProgressState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 280574361;
    }

    @Override
    public final String toString() {
        return "CallOutgoingProgress";
    }
}
