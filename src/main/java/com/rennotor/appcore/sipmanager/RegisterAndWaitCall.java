/*
 * Stateless CallState singleton. equals accepts any instance of this type and hashCode returns one
 * fixed constant, so instances are interchangeable both as values and as map keys.
 */
package com.rennotor.appcore.sipmanager;

import callstate.CallState;

public final class RegisterAndWaitCall extends CallState {
    public static final RegisterAndWaitCall INSTANCE = new RegisterAndWaitCall();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterAndWaitCall)) {
            return false;
        }
        RegisterAndWaitCall appScope = (RegisterAndWaitCall) obj;
        return true;
    }

    public final int hashCode() {
        return 2000590285;
    }

    @Override
    public final String toString() {
        return "RegisterAndWaitCall";
    }
}
