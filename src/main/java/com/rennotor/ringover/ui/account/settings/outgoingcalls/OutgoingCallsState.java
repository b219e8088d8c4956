/*
 * Immutable snapshot of the outgoing-calls screen. For power dialer and voicemail drop it holds
 * whether each row is shown and whether it is on, plus the ring duration and whether the
 * save/cancel buttons of a new recording are shown. Equality, hash code and text all cover the
 * same six fields, and copyWithButtonsVisible derives a new snapshot that differs only in the
 * buttons flag.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls;

import com.rennotor.ringover.AppUtils;

public final class OutgoingCallsState {
    public final boolean powerDialer;
    /**
     * Filled from the user's permissions by updateState, while powerDialer holds the user's own
     * setting.
     */
    public final boolean powerDialerVisible;
    public final int ringDuration;
    public final boolean voicemailDrop;
    /**
     * Set true by onRecordEnded, and set false again by a cancel, a completed upload or any
     * updateState.
     */
    public final boolean voicemailDropButtonsVisible;
    public final boolean voicemailDropVisible;

    /**
     * Copies every field except the buttons flag, which takes z. For example, a state with
     * ringDuration 20 and hidden buttons, copied with true, keeps 20 and shows the buttons. A null
     * source throws NullPointerException.
     */
    public static OutgoingCallsState copyWithButtonsVisible(OutgoingCallsState outgoingCallsState, boolean z) {
        boolean z2 = outgoingCallsState.powerDialerVisible;
        boolean z3 = outgoingCallsState.powerDialer;
        int i = outgoingCallsState.ringDuration;
        boolean z4 = outgoingCallsState.voicemailDropVisible;
        boolean z5 = outgoingCallsState.voicemailDrop;
        return new OutgoingCallsState(z2, z3, i, z4, z5, z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutgoingCallsState)) {
            return false;
        }
        OutgoingCallsState outgoingCallsState = (OutgoingCallsState) obj;
        if (this.powerDialerVisible != outgoingCallsState.powerDialerVisible) {
            return false;
        }
        if (this.powerDialer != outgoingCallsState.powerDialer) {
            return false;
        }
        if (this.ringDuration != outgoingCallsState.ringDuration) {
            return false;
        }
        if (this.voicemailDropVisible != outgoingCallsState.voicemailDropVisible) {
            return false;
        }
        if (this.voicemailDrop != outgoingCallsState.voicemailDrop) {
            return false;
        }
        if (this.voicemailDropButtonsVisible != outgoingCallsState.voicemailDropButtonsVisible) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses a 31-multiplier hash in constructor field order, with booleans counted as 1 or 0.
        // For example, all flags false with ringDuration 20 gives 20 times 31 cubed, which is
        // 595820.
        int i = (this.powerDialerVisible ? 1 : 0) * 31;
        int i2 = ((i + (this.powerDialer ? 1 : 0)) * 31 + this.ringDuration) * 31;
        int i3 = (i2 + (this.voicemailDropVisible ? 1 : 0)) * 31;
        int i4 = (i3 + (this.voicemailDrop ? 1 : 0)) * 31;
        return i4 + (this.voicemailDropButtonsVisible ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("State(isPowerDialerVisible=");
        sb.append(this.powerDialerVisible);
        sb.append(", isPowerDialer=");
        sb.append(this.powerDialer);
        sb.append(", ringDuration=");
        sb.append(this.ringDuration);
        sb.append(", isVoicemailDropVisible=");
        sb.append(this.voicemailDropVisible);
        sb.append(", isVoicemailDrop=");
        sb.append(this.voicemailDrop);
        sb.append(", isVoicemailDropButtonsVisible=");
        return AppUtils.appendBooleanAndString(sb, this.voicemailDropButtonsVisible, ")");
    }

    /**
     * Arguments come in this order: powerDialerVisible, powerDialer, ringDuration,
     * voicemailDropVisible, voicemailDrop, buttons visible. updateState passes the permission
     * flags in the visible slots.
     */
    public OutgoingCallsState(boolean z, boolean z2, int i, boolean z3, boolean z4, boolean z5) {
        this.powerDialerVisible = z;
        this.powerDialer = z2;
        this.ringDuration = i;
        this.voicemailDropVisible = z3;
        this.voicemailDrop = z4;
        this.voicemailDropButtonsVisible = z5;
    }
}
