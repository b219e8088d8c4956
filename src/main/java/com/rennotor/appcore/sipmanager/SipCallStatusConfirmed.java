/*
 * Stateless SipCallStatus singleton that toCallStatus returns for code 5 and that isCallActive
 * counts as active. equals accepts any instance of this type and hashCode is one fixed constant.
 */
package com.rennotor.appcore.sipmanager;

import sipstatus.SipCallStatus;

public final class SipCallStatusConfirmed extends SipCallStatus {
    public static final SipCallStatusConfirmed INSTANCE = new SipCallStatusConfirmed();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SipCallStatusConfirmed)) {
            return false;
        }
        SipCallStatusConfirmed gcmScope = (SipCallStatusConfirmed) obj;
        return true;
    }

    public final int hashCode() {
        return 109915132;
    }

    @Override
    public final String toString() {
        return "SipCallStatusConfirmed";
    }
}
