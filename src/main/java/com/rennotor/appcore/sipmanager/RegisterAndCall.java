/*
 * Stateless CallState singleton that registerAndCall stores in PjSipManager.callStatus. equals
 * accepts any instance of this type and hashCode returns one fixed constant, so all instances
 * compare and hash alike.
 */
package com.rennotor.appcore.sipmanager;

import callstate.CallState;

public final class RegisterAndCall extends CallState {
    public static final RegisterAndCall INSTANCE = new RegisterAndCall();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterAndCall)) {
            return false;
        }
        RegisterAndCall appScope = (RegisterAndCall) obj;
        return true;
    }

    public final int hashCode() {
        return -428634184;
    }

    @Override
    public final String toString() {
        return "RegisterAndCall";
    }
}
