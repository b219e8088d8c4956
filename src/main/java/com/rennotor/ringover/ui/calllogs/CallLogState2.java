/*
 * Holds the display state of one call log entry as a plain value object whose constructor copies
 * each argument into the field of the same name and leaves processedUserName null. Four fields,
 * processedUserName, contact, callContactName and callLogStar, are not final, and equals and
 * hashCode read them, so changing one after the object sits in a hash set or map, or after it was
 * compared with another copy, changes the result. equals checks fields in declaration order and
 * stops at the first difference, hashCode folds the same fields into one int with the factor 31,
 * and toString lists them inside "State(...)".
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

/**
 * Other code reads the public fields directly; the final ones are fixed at construction, and no
 * method here assigns any field.
 */
public final class CallLogState2 {
    public final int id;
    public final boolean isAnonymous;
    public final boolean isUnProcessed;
    public final RingoverApiResponse.CallLogResponse.CallLogProcessedType processedType;
    /**
     * Not a constructor parameter; it changes only when a caller assigns the field, and it takes
     * part in equals and hashCode like the others.
     */
    public String processedUserName;
    public final boolean isVoicemailDrop;
    public final RingoverApiResponse.CallLogResponse.CallLogStatus status;
    public final boolean canSendSms;
    public final RingoverApiResponse.CallLogResponse.CallLogDirection direction;
    /**
     * Mutable, unlike answeredBy, and may be null, because equals and hashCode both handle a null
     * contact.
     */
    public RingoverApiResponse.ContactResponse contact;
    public final RingoverApiResponse.ContactResponse answeredBy;
    public final RingoverApiResponse.PhoneNumberFormatResponse from;
    public final RingoverApiResponse.PhoneNumberFormatResponse to;
    /**
     * Raw List with no element type, so nothing here checks what the elements are; tagList,
     * ivrList, callTags and callFlow are all typed this way.
     */
    public final List tagList;
    public final List ivrList;
    public final List callTags;
    public String callContactName;
    public final String callNumber;
    public final String callNumberRaw;
    public final String callNumberE164;
    public final Date callCreated;
    public final String callDate;
    public final String callTime;
    /**
     * Boxed Long, so null is allowed here, and equals compares it by value through
     * Intrinsics.areEqual rather than by reference.
     */
    public final Long callDuration;
    public final String callNotes;
    public final String callVoicemail;
    public final String callRecording;
    public final String callTranscription;
    /**
     * Mutable; equals compares it with != (same reference) rather than with equals, as it does for
     * processedType, status and direction.
     */
    public RingoverApiResponse.CallLogResponse.CallLogStar callLogStar;
    public final List callFlow;
    public final Long callIvrId;
    public final String callIvr;
    public final String callIvrColor;
    public final boolean isCallsMissedDetailsVisible;
    public final boolean canAddBlacklist;

    /**
     * Stores each argument as given, with no null checks or copies, so the lists stay shared with
     * the caller and later changes to them show in this state's equals, hashCode and toString.
     */
    public CallLogState2(int id,
                         boolean isAnonymous,
                         boolean isUnProcessed,
                         RingoverApiResponse.CallLogResponse.CallLogProcessedType processedType,
                         boolean isVoicemailDrop,
                         RingoverApiResponse.CallLogResponse.CallLogStatus status,
                         boolean canSendSms,
                         RingoverApiResponse.CallLogResponse.CallLogDirection direction,
                         RingoverApiResponse.ContactResponse contact,
                         RingoverApiResponse.ContactResponse answeredBy,
                         RingoverApiResponse.PhoneNumberFormatResponse from,
                         RingoverApiResponse.PhoneNumberFormatResponse to,
                         List tagList,
                         List ivrList,
                         List callTags,
                         String callContactName,
                         String callNumber,
                         String callNumberRaw,
                         String callNumberE164,
                         Date callCreated,
                         String callDate,
                         String callTime,
                         Long callDuration,
                         String callNotes,
                         String callVoicemail,
                         String callRecording,
                         String callTranscription,
                         RingoverApiResponse.CallLogResponse.CallLogStar callLogStar,
                         List callFlow,
                         Long callIvrId,
                         String callIvr,
                         String callIvrColor,
                         boolean isCallsMissedDetailsVisible,
                         boolean canAddBlacklist) {
        this.id = id;
        this.isAnonymous = isAnonymous;
        this.isUnProcessed = isUnProcessed;
        this.processedType = processedType;
        // No argument feeds this field, so every new state starts with a null processed user name.
        this.processedUserName = null;
        this.isVoicemailDrop = isVoicemailDrop;
        this.status = status;
        this.canSendSms = canSendSms;
        this.direction = direction;
        this.contact = contact;
        this.answeredBy = answeredBy;
        this.from = from;
        this.to = to;
        this.tagList = tagList;
        this.ivrList = ivrList;
        this.callTags = callTags;
        this.callContactName = callContactName;
        this.callNumber = callNumber;
        this.callNumberRaw = callNumberRaw;
        this.callNumberE164 = callNumberE164;
        this.callCreated = callCreated;
        this.callDate = callDate;
        this.callTime = callTime;
        this.callDuration = callDuration;
        this.callNotes = callNotes;
        this.callVoicemail = callVoicemail;
        this.callRecording = callRecording;
        this.callTranscription = callTranscription;
        this.callLogStar = callLogStar;
        this.callFlow = callFlow;
        this.callIvrId = callIvrId;
        this.callIvr = callIvr;
        this.callIvrColor = callIvrColor;
        this.isCallsMissedDetailsVisible = isCallsMissedDetailsVisible;
        this.canAddBlacklist = canAddBlacklist;
    }

    @Override
    public String toString() {
        // Reads the four mutable fields into locals once, then appends every field as name=value
        // in declaration order, separated by commas.
        String processedUserName = this.processedUserName;
        RingoverApiResponse.ContactResponse contactResponse = this.contact;
        String contactName = this.callContactName;
        RingoverApiResponse.CallLogResponse.CallLogStar star = this.callLogStar;
        StringBuilder sb = new StringBuilder();
        sb.append("State(id=");
        sb.append(this.id);
        sb.append(", isAnonymous=");
        sb.append(this.isAnonymous);
        sb.append(", isUnProcessed=");
        sb.append(this.isUnProcessed);
        sb.append(", processedType=");
        sb.append(this.processedType);
        sb.append(", processedUserName=");
        sb.append(processedUserName);
        sb.append(", isVoicemailDrop=");
        sb.append(this.isVoicemailDrop);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", canSensSms=");
        sb.append(this.canSendSms);
        sb.append(", direction=");
        sb.append(this.direction);
        sb.append(", contact=");
        sb.append(contactResponse);
        sb.append(", answeredBy=");
        sb.append(this.answeredBy);
        sb.append(", from=");
        sb.append(this.from);
        sb.append(", to=");
        sb.append(this.to);
        sb.append(", tagList=");
        sb.append(this.tagList);
        sb.append(", ivrList=");
        sb.append(this.ivrList);
        sb.append(", callTags=");
        sb.append(this.callTags);
        sb.append(", callContactName=");
        sb.append(contactName);
        sb.append(", callNumber=");
        sb.append(this.callNumber);
        sb.append(", callNumberRaw=");
        sb.append(this.callNumberRaw);
        sb.append(", callNumberE164=");
        sb.append(this.callNumberE164);
        sb.append(", callCreated=");
        sb.append(this.callCreated);
        sb.append(", callDate=");
        sb.append(this.callDate);
        sb.append(", callTime=");
        sb.append(this.callTime);
        sb.append(", callDuration=");
        sb.append(this.callDuration);
        sb.append(", callNotes=");
        sb.append(this.callNotes);
        sb.append(", callVoicemail=");
        sb.append(this.callVoicemail);
        sb.append(", callRecording=");
        sb.append(this.callRecording);
        sb.append(", callTranscription=");
        sb.append(this.callTranscription);
        sb.append(", callLogStar=");
        sb.append(star);
        sb.append(", callFlow=");
        sb.append(this.callFlow);
        sb.append(", callIvrId=");
        sb.append(this.callIvrId);
        sb.append(", callIvr=");
        sb.append(this.callIvr);
        sb.append(", callIvrColor=");
        sb.append(this.callIvrColor);
        sb.append(", isCallsMissedDetailsVisible=");
        sb.append(this.isCallsMissedDetailsVisible);
        sb.append(", canAddBlacklist=");
        // The last value and the closing ")" go through AppUtils.appendBooleanAndString, whose
        // returned String is the method's result.
        return AppUtils.appendBooleanAndString(sb, this.canAddBlacklist, ")");
    }

    @Override
    public boolean equals(final Object object) {
        // The same instance is equal at once; an object that is not a CallLogState2 is not equal,
        // and null also fails the instanceof test.
        if (this == object) {
            return true;
        }
        if (!(object instanceof CallLogState2)) {
            return false;
        }
        final CallLogState2 callLogState = (CallLogState2) object;
        if (this.id != callLogState.id) {
            return false;
        }
        if (this.isAnonymous != callLogState.isAnonymous) {
            return false;
        }
        if (this.isUnProcessed != callLogState.isUnProcessed) {
            return false;
        }
        // Compared by reference with !=, as are status, direction and callLogStar further down;
        // the other object fields go through Intrinsics.areEqual, which is true when both are null
        // and otherwise calls equals on the first one.
        if (this.processedType != callLogState.processedType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.processedUserName, callLogState.processedUserName)) {
            return false;
        }
        if (this.isVoicemailDrop != callLogState.isVoicemailDrop) {
            return false;
        }
        if (this.status != callLogState.status) {
            return false;
        }
        if (this.canSendSms != callLogState.canSendSms) {
            return false;
        }
        if (this.direction != callLogState.direction) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contact, callLogState.contact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answeredBy, callLogState.answeredBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.from, callLogState.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.to, callLogState.to)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagList, callLogState.tagList)) {
            // The lists compare by List.equals, element by element in order, so an empty list and
            // null do not match.
            return false;
        }
        if (!Intrinsics.areEqual(this.ivrList, callLogState.ivrList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callTags, callLogState.callTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callContactName, callLogState.callContactName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callNumber, callLogState.callNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callNumberRaw, callLogState.callNumberRaw)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callNumberE164, callLogState.callNumberE164)) {
            return false;
        }
        // Date equality compares the millisecond time, so two distinct Date objects for the same
        // instant match.
        if (!Intrinsics.areEqual(this.callCreated, callLogState.callCreated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callDate, callLogState.callDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callTime, callLogState.callTime)) {
            return false;
        }
        // Two separately created Long objects holding the same number still match here.
        if (!Intrinsics.areEqual(this.callDuration, callLogState.callDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callNotes, callLogState.callNotes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callVoicemail, callLogState.callVoicemail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callRecording, callLogState.callRecording)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callTranscription, callLogState.callTranscription)) {
            return false;
        }
        if (this.callLogStar != callLogState.callLogStar) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callFlow, callLogState.callFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callIvrId, callLogState.callIvrId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callIvr, callLogState.callIvr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callIvrColor, callLogState.callIvrColor)) {
            return false;
        }
        if (this.isCallsMissedDetailsVisible != callLogState.isCallsMissedDetailsVisible) {
            return false;
        }
        // The last field's comparison is the result, so two states are equal only when every field
        // matched.
        return this.canAddBlacklist == callLogState.canAddBlacklist;
    }

    @Override
    public int hashCode() {
        // Starts from id*31, then for each further field adds its hash (booleans as 1 or 0, nulls
        // as 0) and multiplies by 31, wrapping on int overflow; for id=2 with isAnonymous true the
        // first two steps give 62, then (62+1)*31=1953.
        int result = this.id * 31;
        result = (result + (this.isAnonymous ? 1 : 0)) * 31;
        result = (result + (this.isUnProcessed ? 1 : 0)) * 31;
        result = (result + (this.processedType == null ? 0 : this.processedType.hashCode())) * 31;
        result = (result + (this.processedUserName == null ? 0 : this.processedUserName.hashCode())) * 31;
        result = (result + (this.isVoicemailDrop ? 1 : 0)) * 31;
        // status is hashed with no null check, as are direction, from, to and callCreated below,
        // so a null in any of them makes hashCode throw NullPointerException.
        result = (this.status.hashCode() + result) * 31;
        result = (result + (this.canSendSms ? 1 : 0)) * 31;
        result = (this.direction.hashCode() + result) * 31;
        result = (result + (this.contact == null ? 0 : this.contact.hashCode())) * 31;
        result = (result + (this.answeredBy == null ? 0 : this.answeredBy.hashCode())) * 31;
        result = (this.from.hashCode() + result) * 31;
        result = (this.to.hashCode() + result) * 31;
        result = (result + (this.tagList == null ? 0 : this.tagList.hashCode())) * 31;
        result = (result + (this.ivrList == null ? 0 : this.ivrList.hashCode())) * 31;
        result = (result + (this.callTags == null ? 0 : this.callTags.hashCode())) * 31;
        result = (result + (this.callContactName == null ? 0 : this.callContactName.hashCode())) * 31;
        result = (result + (this.callNumber == null ? 0 : this.callNumber.hashCode())) * 31;
        result = (result + (this.callNumberRaw == null ? 0 : this.callNumberRaw.hashCode())) * 31;
        result = (result + (this.callNumberE164 == null ? 0 : this.callNumberE164.hashCode())) * 31;
        // Date.hashCode is derived from the millisecond value, so equal dates add the same amount.
        result = (this.callCreated.hashCode() + result) * 31;
        result = (result + (this.callDate == null ? 0 : this.callDate.hashCode())) * 31;
        result = (result + (this.callTime == null ? 0 : this.callTime.hashCode())) * 31;
        result = (result + (this.callDuration == null ? 0 : this.callDuration.hashCode())) * 31;
        result = (result + (this.callNotes == null ? 0 : this.callNotes.hashCode())) * 31;
        result = (result + (this.callVoicemail == null ? 0 : this.callVoicemail.hashCode())) * 31;
        result = (result + (this.callRecording == null ? 0 : this.callRecording.hashCode())) * 31;
        result = (result + (this.callTranscription == null ? 0 : this.callTranscription.hashCode())) * 31;
        result = (result + (this.callLogStar == null ? 0 : this.callLogStar.hashCode())) * 31;
        result = (result + (this.callFlow == null ? 0 : this.callFlow.hashCode())) * 31;
        result = (result + (this.callIvrId == null ? 0 : this.callIvrId.hashCode())) * 31;
        result = (result + (this.callIvr == null ? 0 : this.callIvr.hashCode())) * 31;
        result = (result + (this.callIvrColor == null ? 0 : this.callIvrColor.hashCode())) * 31;
        result = (result + (this.isCallsMissedDetailsVisible ? 1 : 0)) * 31;
        // The last boolean is added with no final multiply, so the result is the running value
        // plus 1 or 0.
        return result + (this.canAddBlacklist ? 1 : 0);
    }
}
