/*
 * Stateless call state shared through INSTANCE; equals accepts any CallReleased, hashCode is a
 * fixed constant and toString gives the name.
 */
package com.rennotor.ringover.business;

public final class CallReleased extends CallState {
    public static final CallReleased INSTANCE = new CallReleased();

    public boolean equals(Object other) {
        return this == other || (other instanceof CallReleased);
    }

    public int hashCode() {
        return 507430173;
    }

    public String toString() {
        return "CallReleased";
    }
}
