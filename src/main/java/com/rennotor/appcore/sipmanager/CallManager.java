/*
 * Mutable record of one call that PjSipManager keeps in its calls list: identity, routing options
 * and the latest SIP state. callId, from, to, the privacy and number-hiding flags and the transfer
 * id are fixed at construction. sipCallId, callStateValue and the two message buffers can change
 * afterwards. equals and hashCode cover all ten fields, so a record's hash changes whenever one of
 * its mutable fields does.
 */
package com.rennotor.appcore.sipmanager;

import kotlin.jvm.internal.Intrinsics;

import sipstatus.SipCallStatus;

import format.MessageFormatter;

public final class CallManager {
    public final String callId;
    public final String from;
    public final String to;
    public final boolean isPrivacy;
    public final boolean hideOutNumber;
    public final String transferCallId;
    /**
     * Stays null in records made by registerAndCall; findCallBySipId never matches a null value,
     * and registerAccount, placeCall and sendCallCommand send nothing for such a record.
     */
    public Integer sipCallId;
    /**
     * Starts null; isCallActive counts only Connecting and Confirmed as active, and getCallState
     * returns it as it is.
     */
    public SipCallStatus callStateValue;
    /**
     * getCallToHeader scans this text line by line for header values, and a null buffer means no
     * header can be found.
     */
    public String rMessageBuffer;
    public String tMessageBuffer;

    /**
     * Each set bit of defaultsMask swaps an argument for its default: 2 clears from, 8 and 16
     * force isPrivacy and hideOutNumber to false, and 32 and 64 clear transferCallId and
     * sipCallId. Bits 1 and 4 are not checked, so callId and to are always kept. Example: mask 66
     * (64 plus 2) keeps every argument except from and sipCallId, which become null.
     * registerAndCall passes 0, which keeps all arguments.
     */
    public CallManager(String callId, String from, String to, boolean isPrivacy, boolean hideOutNumber, String transferCallId, Integer sipCallId, int defaultsMask) {
        from = (defaultsMask & 2) != 0 ? null : from;
        isPrivacy = (defaultsMask & 8) != 0 ? false : isPrivacy;
        hideOutNumber = (defaultsMask & 16) != 0 ? false : hideOutNumber;
        transferCallId = (defaultsMask & 32) != 0 ? null : transferCallId;
        sipCallId = (defaultsMask & 64) != 0 ? null : sipCallId;
        this.callId = callId;
        this.from = from;
        this.to = to;
        this.isPrivacy = isPrivacy;
        this.hideOutNumber = hideOutNumber;
        this.transferCallId = transferCallId;
        this.sipCallId = sipCallId;
        // The SIP state and both buffers always start null, whatever the arguments.
        this.callStateValue = null;
        this.rMessageBuffer = null;
        this.tMessageBuffer = null;
    }

    public final int hashCode() {
        // Folds each field in turn as running hash times 31 plus the field's hash, with nulls
        // counting 0 and booleans 1 or 0. It covers exactly the fields equals compares.
        int hashCode = this.callId.hashCode() * 31;
        String fromValue = this.from;
        int toHash = android.support.v4.media.c_2.a(this.to, (hashCode + (fromValue == null ? 0 : fromValue.hashCode())) * 31, 31);
        boolean privacy = this.isPrivacy;
        // hideOutValue starts at 1 and becomes 0 only when hideOutNumber is false, which gives the
        // same 1 or 0 that isPrivacy contributes.
        int hideOutValue = 1;
        int privacyValue = privacy ? 1 : 0;
        int privacyHash = (toHash + privacyValue) * 31;
        boolean hideOut = this.hideOutNumber;
        if (!hideOut) {
            hideOutValue = hideOut ? 1 : 0;
        }
        int hideOutHash = (privacyHash + hideOutValue) * 31;
        String transferId = this.transferCallId;
        int transferHash = (hideOutHash + (transferId == null ? 0 : transferId.hashCode())) * 31;
        Integer sipId = this.sipCallId;
        int sipIdHash = (transferHash + (sipId == null ? 0 : sipId.hashCode())) * 31;
        SipCallStatus status = this.callStateValue;
        int statusHash = (sipIdHash + (status == null ? 0 : status.hashCode())) * 31;
        String rBuffer = this.rMessageBuffer;
        int rBufferHash = (statusHash + (rBuffer == null ? 0 : rBuffer.hashCode())) * 31;
        String tBuffer = this.tMessageBuffer;
        return rBufferHash + (tBuffer != null ? tBuffer.hashCode() : 0);
    }

    public final String toString() {
        Integer sipId = this.sipCallId;
        SipCallStatus status = this.callStateValue;
        String rBuffer = this.rMessageBuffer;
        String tBuffer = this.tMessageBuffer;
        StringBuilder builder = new StringBuilder("CallManager(id=").append(this.callId).append(", from=").append(this.from)
                .append(", to=").append(this.to).append(", isPrivacy=").append(this.isPrivacy)
                .append(", hideOutNumber=").append(this.hideOutNumber).append(", transferCallId=").append(this.transferCallId)
                .append(", sipCallId=").append(sipId).append(", callStateValue=").append(status)
                .append(", rMessageBuffer=").append(rBuffer).append(", tMessageBuffer=");
        return MessageFormatter.appendAndBuild(builder, tBuffer, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallManager)) {
            return false;
        }
        CallManager callManager = (CallManager) obj;
        // Object fields compare null-aware through Intrinsics.areEqual and booleans compare
        // directly; any single difference makes two records unequal. This value equality also
        // decides which element ArrayList.remove drops in PjSipManager.hangUp.
        if (!Intrinsics.areEqual(this.callId, callManager.callId) || !Intrinsics.areEqual(this.from, callManager.from) || !Intrinsics.areEqual(this.to, callManager.to) || this.isPrivacy != callManager.isPrivacy || this.hideOutNumber != callManager.hideOutNumber || !Intrinsics.areEqual(this.transferCallId, callManager.transferCallId) || !Intrinsics.areEqual(this.sipCallId, callManager.sipCallId) || !Intrinsics.areEqual(this.callStateValue, callManager.callStateValue) || !Intrinsics.areEqual(this.rMessageBuffer, callManager.rMessageBuffer) || !Intrinsics.areEqual(this.tMessageBuffer, callManager.tMessageBuffer)) {
            return false;
        }
        return true;
    }
}
