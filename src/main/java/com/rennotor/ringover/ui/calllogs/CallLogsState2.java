/*
 * Immutable value holder for one call log screen state: flags for recording, tagging and
 * transcription visibility, the call's id, date, time and duration, notes, tags, voicemail,
 * recording and transcription references, two number forms, callIvr with its colour, and whether
 * notes can be added. toString, hashCode and equals each take in all eighteen fields in the same
 * order, so two states built from the same values hash alike.
 */
package com.rennotor.ringover.ui.calllogs;

import java.util.ArrayList;
import java.util.List;

public final class CallLogsState2 {
    public final boolean isRecordingVisible;
    public final boolean isCanAddTag;
    public final boolean isTranscriptionVisible;
    /**
     * tagList and callTags are raw Lists, so their element types are not checked at compile time.
     */
    public final List tagList;
    public final String callLogCallId;
    public final String callLogDate;
    public final String callLogTime;
    /**
     * Boxed so it may be null; hashCode then counts it as 0 and toString prints "null".
     */
    public final Long callLogDuration;
    public final String callNotes;
    public final List callTags;
    public final String callVoicemail;
    public final String callRecording;
    public final String callTranscription;
    public final String callNumber;
    public final String callNumberE164;
    public final String callIvr;
    public final String callIvrColor;
    public final boolean canAddNotes;

    /**
     * The constructor stores the given references without copying. Later changes to the lists
     * passed in therefore change this state's equals and hashCode results. callTags must be an
     * ArrayList here even though the field is typed as List.
     */
    public CallLogsState2(boolean isRecordingVisible, boolean isCanAddTag, boolean isTranscriptionVisible, List tagList, String callLogCallId, String callLogDate, String callLogTime,
                          Long callLogDuration, String callNotes, ArrayList callTags, String callVoicemail, String callRecording, String callTranscription, String callNumber, String callNumberE164,
                          String callIvr, String callIvrColor, boolean canAddNotes) {
        this.isRecordingVisible = isRecordingVisible;
        this.isCanAddTag = isCanAddTag;
        this.isTranscriptionVisible = isTranscriptionVisible;
        this.tagList = tagList;
        this.callLogCallId = callLogCallId;
        this.callLogDate = callLogDate;
        this.callLogTime = callLogTime;
        this.callLogDuration = callLogDuration;
        this.callNotes = callNotes;
        this.callTags = callTags;
        this.callVoicemail = callVoicemail;
        this.callRecording = callRecording;
        this.callTranscription = callTranscription;
        this.callNumber = callNumber;
        this.callNumberE164 = callNumberE164;
        this.callIvr = callIvr;
        this.callIvrColor = callIvrColor;
        this.canAddNotes = canAddNotes;
    }

    @Override
    public final String toString() {
        // Output looks like "State(isRecordingVisible=true, isCanAddTag=false, ...)"; the prefix
        // is "State(", not the class name.
        StringBuilder builder = new StringBuilder("State(isRecordingVisible=");
        builder.append(this.isRecordingVisible);
        builder.append(", isCanAddTag=");
        builder.append(this.isCanAddTag);
        builder.append(", isTranscriptionVisible=");
        builder.append(this.isTranscriptionVisible);
        builder.append(", tagList=");
        builder.append(this.tagList);
        builder.append(", callLogCallId=");
        builder.append(this.callLogCallId);
        builder.append(", callLogDate=");
        builder.append(this.callLogDate);
        builder.append(", callLogTime=");
        builder.append(this.callLogTime);
        builder.append(", callLogDuration=");
        builder.append(this.callLogDuration);
        builder.append(", callNotes=");
        builder.append(this.callNotes);
        builder.append(", callTags=");
        builder.append(this.callTags);
        builder.append(", callVoicemail=");
        builder.append(this.callVoicemail);
        builder.append(", callRecording=");
        builder.append(this.callRecording);
        builder.append(", callTranscription=");
        builder.append(this.callTranscription);
        builder.append(", callNumber=");
        builder.append(this.callNumber);
        builder.append(", callNumberE164=");
        builder.append(this.callNumberE164);
        builder.append(", callIvr=");
        builder.append(this.callIvr);
        builder.append(", callIvrColor=");
        builder.append(this.callIvrColor);
        builder.append(", canAddNotes=");
        builder.append(this.canAddNotes);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Booleans add 1 or 0 and null references add 0, with the running value multiplied by 31
        // before each step; int overflow wraps silently. For example, true, false, true for the
        // first three flags gives 1, then 31, then 962 before tagList is folded in.
        int result = this.isRecordingVisible ? 1 : 0;
        result = result * 31 + (this.isCanAddTag ? 1 : 0);
        result = result * 31 + (this.isTranscriptionVisible ? 1 : 0);
        result = result * 31 + (this.tagList == null ? 0 : this.tagList.hashCode());
        result = result * 31 + (this.callLogCallId == null ? 0 : this.callLogCallId.hashCode());
        result = result * 31 + (this.callLogDate == null ? 0 : this.callLogDate.hashCode());
        result = result * 31 + (this.callLogTime == null ? 0 : this.callLogTime.hashCode());
        result = result * 31 + (this.callLogDuration == null ? 0 : this.callLogDuration.hashCode());
        result = result * 31 + (this.callNotes == null ? 0 : this.callNotes.hashCode());
        result = result * 31 + (this.callTags == null ? 0 : this.callTags.hashCode());
        result = result * 31 + (this.callVoicemail == null ? 0 : this.callVoicemail.hashCode());
        result = result * 31 + (this.callRecording == null ? 0 : this.callRecording.hashCode());
        result = result * 31 + (this.callTranscription == null ? 0 : this.callTranscription.hashCode());
        result = result * 31 + (this.callNumber == null ? 0 : this.callNumber.hashCode());
        result = result * 31 + (this.callNumberE164 == null ? 0 : this.callNumberE164.hashCode());
        result = result * 31 + (this.callIvr == null ? 0 : this.callIvr.hashCode());
        result = result * 31 + (this.callIvrColor != null ? this.callIvrColor.hashCode() : 0);
        // canAddNotes goes in last, matching its place in equals, so equal states always produce
        // the same hash.
        return result * 31 + (this.canAddNotes ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut avoids comparing all fields against itself.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and since the class is final no subclass can get past this
        // check.
        if (!(obj instanceof CallLogsState2))
            return false;
        CallLogsState2 other = (CallLogsState2) obj;
        // Primitive flags are compared directly, reference fields through e7.t0_2.b, and the first
        // mismatch returns false without checking the rest.
        if (this.isRecordingVisible != other.isRecordingVisible)
            return false;
        if (this.isCanAddTag != other.isCanAddTag)
            return false;
        if (this.isTranscriptionVisible != other.isTranscriptionVisible)
            return false;
        if (!e7.t0_2.b(this.tagList, other.tagList))
            return false;
        if (!e7.t0_2.b(this.callLogCallId, other.callLogCallId))
            return false;
        if (!e7.t0_2.b(this.callLogDate, other.callLogDate))
            return false;
        if (!e7.t0_2.b(this.callLogTime, other.callLogTime))
            return false;
        if (!e7.t0_2.b(this.callLogDuration, other.callLogDuration))
            return false;
        if (!e7.t0_2.b(this.callNotes, other.callNotes))
            return false;
        if (!e7.t0_2.b(this.callTags, other.callTags))
            return false;
        if (!e7.t0_2.b(this.callVoicemail, other.callVoicemail))
            return false;
        if (!e7.t0_2.b(this.callRecording, other.callRecording))
            return false;
        if (!e7.t0_2.b(this.callTranscription, other.callTranscription))
            return false;
        if (!e7.t0_2.b(this.callNumber, other.callNumber))
            return false;
        if (!e7.t0_2.b(this.callNumberE164, other.callNumberE164))
            return false;
        if (!e7.t0_2.b(this.callIvr, other.callIvr))
            return false;
        if (!e7.t0_2.b(this.callIvrColor, other.callIvrColor))
            return false;
        return this.canAddNotes == other.canAddNotes;
    }
}
