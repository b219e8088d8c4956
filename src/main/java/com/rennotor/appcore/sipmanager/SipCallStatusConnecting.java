/*
 * Stateless SipCallStatus singleton that toCallStatus returns for code 4 and that isCallActive
 * counts as active. equals accepts any instance of this type and hashCode is one fixed constant.
 */
package com.rennotor.appcore.sipmanager;

import sipstatus.SipCallStatus;

public final class SipCallStatusConnecting extends SipCallStatus {
    public static final SipCallStatusConnecting INSTANCE = new SipCallStatusConnecting();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SipCallStatusConnecting)) {
            return false;
        }
        SipCallStatusConnecting gcmScope = (SipCallStatusConnecting) obj;
        return true;
    }

    public final int hashCode() {
        return 1789307323;
    }

    @Override
    public final String toString() {
        return "SipCallStatusConnecting";
    }
}
