/*
 * Stateless call state shared through INSTANCE; equals accepts any CallPausing, hashCode is a
 * fixed constant and toString gives the name.
 */
package com.rennotor.ringover.business;

public final class CallPausing extends CallState {
    public static final CallPausing INSTANCE = new CallPausing();

    public boolean equals(Object other) {
        return this == other || (other instanceof CallPausing);
    }

    public int hashCode() {
        return 1322169683;
    }

    public String toString() {
        return "CallPausing";
    }
}
