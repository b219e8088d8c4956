/*
 * Stateless SipCallStatus singleton that toCallStatus returns for code 6; isCallActive treats it
 * as inactive. equals accepts any instance of this type and hashCode is one fixed constant.
 */
package com.rennotor.appcore.sipmanager;

import sipstatus.SipCallStatus;

public final class SipCallStatusDisconnected extends SipCallStatus {
    public static final SipCallStatusDisconnected INSTANCE = new SipCallStatusDisconnected();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SipCallStatusDisconnected)) {
            return false;
        }
        SipCallStatusDisconnected gcmScope = (SipCallStatusDisconnected) obj;
        return true;
    }

    public final int hashCode() {
        return -1767037826;
    }

    @Override
    public final String toString() {
        return "SipCallStatusDisconnected";
    }
}
