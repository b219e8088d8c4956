/*
 * Stateless SipCallStatus singleton that PjSipManager.toCallStatus returns for code 1. equals
 * accepts any instance of this type and hashCode is one fixed constant, so all instances are
 * interchangeable.
 */
package com.rennotor.appcore.sipmanager;

import sipstatus.SipCallStatus;

public final class SipCallStatusCalling extends SipCallStatus {
    public static final SipCallStatusCalling INSTANCE = new SipCallStatusCalling();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SipCallStatusCalling)) {
            return false;
        }
        SipCallStatusCalling gcmScope = (SipCallStatusCalling) obj;
        return true;
    }

    public final int hashCode() {
        return 1461322913;
    }

    @Override
    public final String toString() {
        return "SipCallStatusCalling";
    }
}
