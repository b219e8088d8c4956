/*
 * Holds the state of one call: fixed data such as callId, direction, from and the optional
 * incoming and transfer ids, plus mutable fields such as callState, the mute, pause, speaker and
 * recording flags, the destination number and the resolved contacts. The single constructor takes
 * a bitmask that replaces chosen optional arguments with null or false, and sets every other field
 * to a fixed starting value. equals, hashCode and toString all cover the same 21 fields in
 * declaration order, so a field added to the class has to be added to all three to keep equal
 * objects hashing alike.
 */
package com.rennotor.ringover.business;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;
import com.rennotor.ringover.ui.models.IncomingCall;
import format.MessageFormatter;

public final class RingoverCall {

    public final String callId;
    public final SipViewModelInterface.CallDirection direction;
    /**
     * Mutable, yet part of equals and hashCode, so changing it after the call is stored in a
     * hashed collection changes the hash it is filed under.
     */
    public CallState callState;
    public Long callStartDate;
    public final String incomingCallId;
    public RingoverApiResponse.CallIdResponse ringoverCallId;
    public final String transferCallId;
    public final boolean isHideOutputNumber;
    public boolean isRecordActive;
    public final boolean isPrivacy;
    public final boolean isCallBack;
    public boolean isUseSpeaker;
    public boolean isPaused;
    public boolean isMute;
    public final String from;
    public ContactItemViewObject fromContact;
    /**
     * Unlike from, to can be reassigned, and it also takes part in equality and the hash.
     */
    public String to;
    public ContactItemViewObject toContact;
    public final boolean terminated;
    public final IncomingCall originIncomingCallInfo;
    public final String scriptUuId;

    /**
     * Parameter i is a bitmask: when bit 4, 16, 64, 128, 512, 16384, 65536, 131072, 524288 or
     * 1048576 is set, callState, incomingCallId, transferCallId, isHideOutputNumber, isPrivacy,
     * from, to, toContact, incomingCallInfo or scriptUuid respectively is ignored and replaced by
     * null or false. Other bits have no effect, and id and dir are taken as given whatever i
     * holds.
     */
    public RingoverCall(String id, SipViewModelInterface.CallDirection dir, CallStartedState callState, String incomingCallId, String transferCallId, boolean isHideOutputNumber, boolean isPrivacy, String from, String to, ContactItemViewObject toContact, IncomingCall incomingCallInfo, String scriptUuid, int i) {
        String from2;
        String to2;
        ContactItemViewObject toContact2;
        IncomingCall originIncomingCallInfo;
        // Example: i = 20 sets bits 4 and 16, so callState and incomingCallId become null whatever
        // was passed, while i = 0 keeps every argument.
        CallStartedState callState2 = (i & 4) != 0 ? null : callState;
        String incomingCallId2 = (i & 16) != 0 ? null : incomingCallId;
        String transferCallId2 = (i & 64) != 0 ? null : transferCallId;
        boolean isHideOutputNumber2 = (i & 128) != 0 ? false : isHideOutputNumber;
        boolean isPrivacy2 = (i & 512) != 0 ? false : isPrivacy;
        if ((i & 16384) != 0) {
            from2 = null;
        } else {
            from2 = from;
        }
        if ((65536 & i) != 0) {
            to2 = null;
        } else {
            to2 = to;
        }
        if ((131072 & i) != 0) {
            toContact2 = null;
        } else {
            toContact2 = toContact;
        }
        if ((524288 & i) != 0) {
            originIncomingCallInfo = null;
        } else {
            originIncomingCallInfo = incomingCallInfo;
        }
        String scriptUuid2 = (i & 1048576) != 0 ? null : scriptUuid;
        // The id goes through e7.t0_2.l with the label "id" before any field is assigned.
        e7.t0_2.l(id, "id");
        this.callId = id;
        this.direction = dir;
        this.callState = callState2;
        // callStartDate and ringoverCallId start null, and isRecordActive, isUseSpeaker, isPaused
        // and isMute start false; none of them comes from a parameter.
        this.callStartDate = null;
        this.incomingCallId = incomingCallId2;
        this.ringoverCallId = null;
        this.transferCallId = transferCallId2;
        this.isHideOutputNumber = isHideOutputNumber2;
        this.isRecordActive = false;
        this.isPrivacy = isPrivacy2;
        // isCallBack and terminated are final and set to false in this only constructor, so every
        // instance holds false for both.
        this.isCallBack = false;
        this.isUseSpeaker = false;
        this.isPaused = false;
        this.isMute = false;
        this.from = from2;
        // fromContact starts null even when from is given; toContact is the only contact the
        // constructor accepts.
        this.fromContact = null;
        this.to = to2;
        this.toContact = toContact2;
        this.terminated = false;
        this.originIncomingCallInfo = originIncomingCallInfo;
        this.scriptUuId = scriptUuid2;
    }

    /**
     * Builds "RingoverCall(id=..., ...)" listing all 21 fields in declaration order;
     * StringBuilder.append prints a null object field as "null".
     */
    @Override
    public final String toString() {
        CallState callState = this.callState;
        Long startDate = this.callStartDate;
        RingoverApiResponse.CallIdResponse callIdResponse = this.ringoverCallId;
        boolean recordActive = this.isRecordActive;
        boolean useSpeaker = this.isUseSpeaker;
        boolean paused = this.isPaused;
        boolean mute = this.isMute;
        ContactItemViewObject fromContactItem = this.fromContact;
        String toNumber = this.to;
        ContactItemViewObject toContactItem = this.toContact;
        StringBuilder builder = new StringBuilder("RingoverCall(id=");
        builder.append(this.callId);
        builder.append(", dir=");
        builder.append(this.direction);
        builder.append(", callState=");
        builder.append(callState);
        builder.append(", callStartDate=");
        builder.append(startDate);
        builder.append(", incomingCallId=");
        builder.append(this.incomingCallId);
        builder.append(", ringoverCallId=");
        builder.append(callIdResponse);
        builder.append(", transferCallId=");
        builder.append(this.transferCallId);
        builder.append(", isHideOutputNumber=");
        // Each android.support.v4.media.c_2.A call receives the builder, a flag, the label before
        // the next flag, that flag, and the label after it, so labels and values must stay in
        // field order when editing.
        android.support.v4.media.c_2.A(builder, this.isHideOutputNumber, ", isRecordActive=", recordActive, ", isPrivacy=");
        builder.append(this.isPrivacy);
        builder.append(", isCallBack=");
        android.support.v4.media.c_2.A(builder, this.isCallBack, ", isUseSpeaker=", useSpeaker, ", isPaused=");
        android.support.v4.media.c_2.A(builder, paused, ", isMute=", mute, ", from=");
        builder.append(this.from);
        builder.append(", fromContact=");
        builder.append(fromContactItem);
        builder.append(", to=");
        builder.append(toNumber);
        builder.append(", toContact=");
        builder.append(toContactItem);
        builder.append(", terminated=");
        builder.append(this.terminated);
        builder.append(", originIncomingCallInfo=");
        builder.append(this.originIncomingCallInfo);
        builder.append(", scriptUuId=");
        // The last field and the closing parenthesis go to MessageFormatter.appendAndBuild, whose
        // return value is the result.
        return MessageFormatter.appendAndBuild(builder, this.scriptUuId, ")");
    }

    /**
     * Checks the fields in declaration order and returns false at the first mismatch; direction
     * and the boolean flags use !=, every other field goes through e7.t0_2.b. Example: two calls
     * with the same id that differ only in isMute are not equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RingoverCall)) {
            return false;
        }
        RingoverCall ringoverCall = (RingoverCall) obj;
        if (!e7.t0_2.b(this.callId, ringoverCall.callId)) {
            return false;
        }
        // direction is compared by reference, not through equals.
        if (this.direction != ringoverCall.direction) {
            return false;
        }
        if (!e7.t0_2.b(this.callState, ringoverCall.callState)) {
            return false;
        }
        if (!e7.t0_2.b(this.callStartDate, ringoverCall.callStartDate)) {
            return false;
        }
        if (!e7.t0_2.b(this.incomingCallId, ringoverCall.incomingCallId)) {
            return false;
        }
        if (!e7.t0_2.b(this.ringoverCallId, ringoverCall.ringoverCallId)) {
            return false;
        }
        if (!e7.t0_2.b(this.transferCallId, ringoverCall.transferCallId)) {
            return false;
        }
        if (this.isHideOutputNumber != ringoverCall.isHideOutputNumber) {
            return false;
        }
        if (this.isRecordActive != ringoverCall.isRecordActive) {
            return false;
        }
        if (this.isPrivacy != ringoverCall.isPrivacy) {
            return false;
        }
        if (this.isCallBack != ringoverCall.isCallBack) {
            return false;
        }
        if (this.isUseSpeaker != ringoverCall.isUseSpeaker) {
            return false;
        }
        if (this.isPaused != ringoverCall.isPaused) {
            return false;
        }
        if (this.isMute != ringoverCall.isMute) {
            return false;
        }
        if (!e7.t0_2.b(this.from, ringoverCall.from)) {
            return false;
        }
        if (!e7.t0_2.b(this.fromContact, ringoverCall.fromContact)) {
            return false;
        }
        if (!e7.t0_2.b(this.to, ringoverCall.to)) {
            return false;
        }
        if (!e7.t0_2.b(this.toContact, ringoverCall.toContact)) {
            return false;
        }
        if (this.terminated != ringoverCall.terminated) {
            return false;
        }
        if (!e7.t0_2.b(this.originIncomingCallInfo, ringoverCall.originIncomingCallInfo)) {
            return false;
        }
        if (!e7.t0_2.b(this.scriptUuId, ringoverCall.scriptUuId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the 21 fields in the same order as equals with the multiply-by-31 scheme: a null field
     * adds 0, a true flag adds 1 and a false one 0, and int overflow wraps as Java arithmetic
     * defines.
     */
    @Override
    public final int hashCode() {
        // Example: with every nullable field null and every flag false, the result depends only on
        // callId and direction, each later step just multiplying by 31.
        int hashCode = this.callId.hashCode() * 31;
        int hashCode2 = this.direction.hashCode() + hashCode;
        // scriptHash stays 0 unless scriptUuId is non-null.
        int scriptHash = 0;
        CallState state = this.callState;
        int hashCode3 = (hashCode2 * 31) + (state == null ? 0 : state.hashCode());
        Long startDate = this.callStartDate;
        int hashCode4 = (hashCode3 * 31) + (startDate == null ? 0 : startDate.hashCode());
        String incoming = this.incomingCallId;
        int hashCode5 = (hashCode4 * 31) + (incoming == null ? 0 : incoming.hashCode());
        RingoverApiResponse.CallIdResponse callIdResponse = this.ringoverCallId;
        int hashCode6 = (hashCode5 * 31) + (callIdResponse == null ? 0 : callIdResponse.hashCode());
        String transfer = this.transferCallId;
        // The trailing * 31 prepares for the next term, so each flag step below adds its 1 or 0
        // and then multiplies again.
        int hashCode7 = ((hashCode6 * 31) + (transfer == null ? 0 : transfer.hashCode())) * 31;
        int hideOutputHash = this.isHideOutputNumber ? 1 : 0;
        int afterHideOutput = (hashCode7 + hideOutputHash) * 31;
        int recordActiveHash = this.isRecordActive ? 1 : 0;
        int afterRecordActive = (afterHideOutput + recordActiveHash) * 31;
        int privacyHash = this.isPrivacy ? 1 : 0;
        int afterPrivacy = (afterRecordActive + privacyHash) * 31;
        int callBackHash = this.isCallBack ? 1 : 0;
        int afterCallBack = (afterPrivacy + callBackHash) * 31;
        int useSpeakerHash = this.isUseSpeaker ? 1 : 0;
        int afterUseSpeaker = (afterCallBack + useSpeakerHash) * 31;
        int pausedHash = this.isPaused ? 1 : 0;
        int afterPaused = (afterUseSpeaker + pausedHash) * 31;
        int muteHash = this.isMute ? 1 : 0;
        // Worked number: isMute true adds 1 at this step, and that 1 is multiplied by 31 seven
        // times, here and at the from, fromContact, to, toContact, terminated and
        // originIncomingCallInfo steps, so toggling mute shifts the hash by 31^7 modulo 2^32.
        int afterMute = (afterPaused + muteHash) * 31;
        String fromNumber = this.from;
        int hashCode8 = (afterMute + (fromNumber == null ? 0 : fromNumber.hashCode())) * 31;
        ContactItemViewObject fromContactItem = this.fromContact;
        int hashCode9 = (hashCode8 + (fromContactItem == null ? 0 : fromContactItem.hashCode())) * 31;
        String toNumber = this.to;
        int hashCode10 = (hashCode9 + (toNumber == null ? 0 : toNumber.hashCode())) * 31;
        ContactItemViewObject toContactItem = this.toContact;
        int hashCode11 = (hashCode10 + (toContactItem == null ? 0 : toContactItem.hashCode())) * 31;
        int terminatedHash = this.terminated ? 1 : 0;
        int afterTerminated = (hashCode11 + terminatedHash) * 31;
        IncomingCall incomingCall = this.originIncomingCallInfo;
        int hashCode12 = (afterTerminated + (incomingCall == null ? 0 : incomingCall.hashCode())) * 31;
        String scriptUuid = this.scriptUuId;
        if (scriptUuid != null) {
            scriptHash = scriptUuid.hashCode();
        }
        // scriptUuId is the one field added without a following * 31.
        return hashCode12 + scriptHash;
    }
}
