/*
 * Immutable snapshot of the incoming-calls settings shown on screen, built by the view model's
 * loadState from the user's stored settings and permissions. Every field is final and set once in
 * the constructor, so a new state replaces the old one rather than changing it. equals, hashCode
 * and toString each cover all nine fields, which lets consumers compare snapshots by value.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls;

import ringtones.Ringtone;

import e7.t0_2;

public final class IncomingCallsState {

    public final Ringtone ringtone;
    public final int ringDuration;
    public final boolean isDualCall;
    public final boolean isRedirectVisible;
    public final boolean isRedirect;
    public final boolean isSendToVoicemailActivated;
    public final String redirectNumber;
    public final long inTotalPlan;
    public final int inUsedPlan;

    /**
     * Takes the six values that loadState derives. redirectNumber, inTotalPlan and inUsedPlan have
     * no parameter and are always null, 0 and 0, so they never make two instances differ.
     */
    public IncomingCallsState(
            Ringtone ringtone,
            int ringDuration,
            boolean isDualCall,
            boolean isRedirectVisible,
            boolean isRedirect,
            boolean isSendToVoicemailActivated
    ) {
        this.ringtone = ringtone;
        this.ringDuration = ringDuration;
        this.isDualCall = isDualCall;
        this.isRedirectVisible = isRedirectVisible;
        this.isRedirect = isRedirect;
        this.isSendToVoicemailActivated = isSendToVoicemailActivated;
        this.redirectNumber = null;
        this.inTotalPlan = 0;
        this.inUsedPlan = 0;
    }

    /**
     * The builder carries every label and value up to the inUsedPlan label. The last value and the
     * closing parenthesis are passed separately to the helper that finishes the text.
     */
    @Override
    public String toString() {
        return r.a_2.c(
                new StringBuilder("State(ringtone=").append(this.ringtone)
                        .append(", ringDuration=")
                        .append(this.ringDuration)
                        .append(", isDualCall=")
                        .append(this.isDualCall)
                        .append(", isRedirectVisible=")
                        .append(this.isRedirectVisible)
                        .append(", isRedirect=")
                        .append(this.isRedirect)
                        .append(", isSendToVoicemailActivated=")
                        .append(this.isSendToVoicemailActivated)
                        .append(", redirectNumber=")
                        .append(this.redirectNumber)
                        .append(", inTotalPlan=")
                        .append(this.inTotalPlan)
                        .append(", inUsedPlan="),
                this.inUsedPlan,
                ")");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof IncomingCallsState)) {
            return false;
        } else {
            IncomingCallsState other = (IncomingCallsState) o;
            // Fields are checked in declaration order and the first difference ends the
            // comparison. The two object fields, ringtone and redirectNumber, go through the same
            // helper comparison, while primitives are compared with != directly.
            if (!t0_2.b(this.ringtone, other.ringtone)) {
                return false;
            } else if (this.ringDuration != other.ringDuration) {
                return false;
            } else if (this.isDualCall != other.isDualCall) {
                return false;
            } else if (this.isRedirectVisible != other.isRedirectVisible) {
                return false;
            } else if (this.isRedirect != other.isRedirect) {
                return false;
            } else if (this.isSendToVoicemailActivated != other.isSendToVoicemailActivated) {
                return false;
            } else if (!t0_2.b(this.redirectNumber, other.redirectNumber)) {
                return false;
            } else if (this.inTotalPlan != other.inTotalPlan) {
                return false;
            } else {
                return this.inUsedPlan == other.inUsedPlan;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order that equals checks them, multiplying by 31 before
        // each next field, so equal states hash equally. Booleans add 1 or 0 and a null
        // redirectNumber adds 0. Example: with ringtone hash h, ringDuration 10 and isDualCall
        // true, the first steps give ((h*31+10)*31+1)*31.
        int result = this.ringtone.hashCode();
        result = (result * 31 + this.ringDuration) * 31;
        result = (result + (this.isDualCall ? 1 : 0)) * 31;
        result = (result + (this.isRedirectVisible ? 1 : 0)) * 31;
        result = (result + (this.isRedirect ? 1 : 0)) * 31;
        result = (result + (this.isSendToVoicemailActivated ? 1 : 0)) * 31;
        result = (result + (redirectNumber != null ? redirectNumber.hashCode() : 0)) * 31;
        // The long inTotalPlan is folded to an int by XOR-ing its upper 32 bits into the lower
        // ones; with its fixed value 0 this adds nothing. inUsedPlan is added last without a
        // further multiply.
        result = (result + (int) (this.inTotalPlan ^ this.inTotalPlan >>> 32)) * 31 + this.inUsedPlan;
        return result;
    }
}
