/*
 * Stateless call state shared through INSTANCE; equals accepts any CallStreamsRunning instance,
 * hashCode is a fixed constant and toString gives the name.
 */
package com.rennotor.ringover.business;

public final class CallStreamsRunning extends CallState {
    public static final CallStreamsRunning INSTANCE = new CallStreamsRunning();

    public boolean equals(Object other) {
        return this == other || (other instanceof CallStreamsRunning);
    }

    public int hashCode() {
        return 1972316460;
    }

    public String toString() {
        return "CallStreamsRunning";
    }
}
