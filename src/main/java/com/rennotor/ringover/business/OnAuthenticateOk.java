/*
 * Authentication state signalling success, shared through INSTANCE; equals accepts any
 * OnAuthenticateOk, hashCode is a fixed constant and toString gives the name.
 */
package com.rennotor.ringover.business;

public final class OnAuthenticateOk extends AuthState {
    public static final OnAuthenticateOk INSTANCE = new OnAuthenticateOk();

    public boolean equals(Object other) {
        return this == other || (other instanceof OnAuthenticateOk);
    }

    public int hashCode() {
        return -169511103;
    }

    public String toString() {
        return "OnAuthenticateOk";
    }
}
