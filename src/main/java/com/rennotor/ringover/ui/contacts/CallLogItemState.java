/*
 * Immutable row model for one call-log entry. The constructor copies its arguments into public
 * final fields, and toString, hashCode and equals all walk the same twelve fields in the same
 * order, so two states built from equal inputs compare and hash alike. status and direction are
 * passed to Intrinsics.l before anything is stored, and every other reference, including the click
 * handler, is stored as given. subTitle is not a constructor argument and is always null.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.components.TagItemViewObject;
import e7.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CallLogItemState {

    public final int callLogId;
    public final boolean isVoicemailDrop;
    public final RingoverApiResponse.CallLogResponse.CallLogStatus status;
    public final RingoverApiResponse.CallLogResponse.CallLogDirection direction;

    public final String callDate;
    public final Long callDuration;
    public final String callNotes;
    /**
     * Declared as List but filled from an ArrayList argument, and the reference itself is stored,
     * so later changes to the caller's list show through this state and its hashCode.
     */
    public final List<TagItemViewObject> callTags;
    public final String subTitle;
    public final String ivrName;
    public final String ivrColor;
    public final qa.a_2 onClickItem;

    public CallLogItemState(
            int callLogId,
            boolean isVoicemailDrop,
            RingoverApiResponse.CallLogResponse.CallLogStatus status,
            RingoverApiResponse.CallLogResponse.CallLogDirection direction,
            String callDate,
            Long callDuration,
            String callNotes,
            ArrayList<TagItemViewObject> callTags,
            String ivrName,
            String ivrColor,
            qa.a_2 onClickItem) {
        Intrinsics.l(status, "status");
        Intrinsics.l(direction, "direction");
        
        this.callLogId = callLogId;
        this.isVoicemailDrop = isVoicemailDrop;
        this.status = status;
        this.direction = direction;
        this.callDate = callDate;
        this.callDuration = callDuration;
        this.callNotes = callNotes;
        this.callTags = callTags;
        // The only constructor sets subTitle to null, so equals and hashCode always see null here
        // and toString prints subTitle=null.
        this.subTitle = null;
        this.ivrName = ivrName;
        this.ivrColor = ivrColor;
        this.onClickItem = onClickItem;
    }

    @Override
    public String toString() {
        // The label is StateItem, not the class name, so a log search for CallLogItemState will
        // not match this output.
        return "StateItem(" +
                "callLogId=" + this.callLogId + ", " +
                "isVoicemailDrop=" + this.isVoicemailDrop + ", " +
                "status=" + this.status + ", " +
                "direction=" + this.direction + ", " +
                "callDate=" + this.callDate + ", " +
                "callDuration=" + this.callDuration + ", " +
                "callNotes=" + this.callNotes + ", " +
                "callTags=" + this.callTags + ", " +
                "subTitle=" + this.subTitle + ", " +
                "ivrName=" + this.ivrName + ", " +
                "ivrColor=" + this.ivrColor + ", " +
                "onClickItem=" + this.onClickItem +
                ")";
    }

    @Override
    public int hashCode() {
        // The chain starts from callLogId and multiplies by 31 at each step; a nullable String or
        // Long adds 0 when null, and a boolean adds 1 or 0. For example, callLogId 5 with
        // isVoicemailDrop true gives 31*5+1 = 156 before status is mixed in. status, direction and
        // callTags have no null branch here.
        int result =  this.callLogId;
        result = 31 * result +  (this.isVoicemailDrop ? 1 : 0);
        result = 31 * result +  this.status.hashCode();
        result = 31 * result +  this.direction.hashCode();
        result = 31 * result +  (this.callDate == null ? 0 : this.callDate.hashCode());
        result = 31 * result +  (this.callDuration == null ? 0 : this.callDuration.hashCode());
        result = 31 * result +  (this.callNotes == null ? 0 : this.callNotes.hashCode());
        result = 31 * result +  this.callTags.hashCode();
        result = 31 * result +  (this.subTitle == null ? 0 : this.subTitle.hashCode());
        result = 31 * result +  (this.ivrName == null ? 0 : this.ivrName.hashCode());
        result = 31 * result +  (this.ivrColor == null ? 0 : this.ivrColor.hashCode());
        return 31 * result +  (this.onClickItem == null ? 0 : this.onClickItem.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallLogItemState)) {
            return false;
        }
        CallLogItemState other = (CallLogItemState) obj;
        // Primitive and identity checks run first, so a differing id, flag, status or direction
        // exits before the Intrinsics.b field comparisons.
        if (this.callLogId != other.callLogId) {
            return false;
        }
        if (this.isVoicemailDrop != other.isVoicemailDrop) {
            return false;
        }
        // status and direction are compared by reference, not with equals.
        if (this.status != other.status) {
            return false;
        }
        if (this.direction != other.direction) {
            return false;
        }
        if (!Intrinsics.b(this.callDate, other.callDate)) {
            return false;
        }
        if (!Intrinsics.b(this.callDuration, other.callDuration)) {
            return false;
        }
        if (!Intrinsics.b(this.callNotes, other.callNotes)) {
            return false;
        }
        if (!Intrinsics.b(this.callTags, other.callTags)) {
            return false;
        }
        if (!Intrinsics.b(this.subTitle, other.subTitle)) {
            return false;
        }
        if (!Intrinsics.b(this.ivrName, other.ivrName)) {
            return false;
        }
        if (!Intrinsics.b(this.ivrColor, other.ivrColor)) {
            return false;
        }
        return Intrinsics.b(this.onClickItem, other.onClickItem);
    }
}
