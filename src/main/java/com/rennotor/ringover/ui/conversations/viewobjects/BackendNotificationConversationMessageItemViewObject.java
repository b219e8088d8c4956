/*
 * Holds one notification message shown in a conversation, together with the team members linked to
 * it, as a value object whose copy, equality, hash and text forms all run over the same seven
 * fields. The constructor hands the ids, text, dates and grouping key to the parent, and also
 * keeps its own references, which the overridden getters return. Only the message text and the
 * team member list can change after construction. copy() builds a new instance from their current
 * values.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class BackendNotificationConversationMessageItemViewObject
extends ConversationMessageItemViewObject {
    /**
     * The overridden getters read these fields. The values are the same ones that were passed to
     * the parent constructor.
     */
    private final long conversationId;
    private final Date createDate;
    private final String date;
    private final String groupBy;
    private final long messageId;
    private String message;
    /**
     * Never null, because both the constructor and setTeamMembers reject null. That is why
     * hashCode can call teamMembers.hashCode() without a check.
     */
    private List<RingoverApiResponse.ContactResponse> teamMembers;

    public final List<RingoverApiResponse.ContactResponse> getTeamMembers() {
        return this.teamMembers;
    }

    public final void setTeamMembers(List<RingoverApiResponse.ContactResponse> teamMembers) {
        Intrinsics.checkNotNullParameter(teamMembers, "<set-?>");
        this.teamMembers = teamMembers;
    }

    @Override
    public final ConversationMessageItemViewObject copy() {
        // Reads message and teamMembers as they are now, so a text set through setMessage carries
        // into the copy. The list goes in by reference, so both objects then share one list
        // instance.
        long messageId = this.messageId;
        long conversationId = this.conversationId;
        String message = this.message;
        String date = this.date;
        Date createDate = this.createDate;
        String groupBy = this.groupBy;
        List<RingoverApiResponse.ContactResponse> teamMembers = this.teamMembers;
        return new BackendNotificationConversationMessageItemViewObject(messageId, conversationId, message, date, createDate, groupBy, teamMembers);
    }

    @Override
    public final long getConversationId() {
        return this.conversationId;
    }

    @Override
    public final Date getCreateDate() {
        return this.createDate;
    }

    @Override
    public final String getDate() {
        return this.date;
    }

    @Override
    public final String getGroupBy() {
        return this.groupBy;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final void setMessage(String message) {
        // Only this class's field is written here. getMessage, equals, hashCode and toString all
        // read it, so each of their results can change after a call.
        this.message = message;
    }

    public BackendNotificationConversationMessageItemViewObject(long messageId, long conversationId, String message, String date, Date createDate, String groupBy, List<RingoverApiResponse.ContactResponse> teamMembers) {
        // The parent receives the two ids, message, date, createDate and groupBy in fixed argument
        // slots, with null or false in the others.
        super(messageId, conversationId, null, null, message, null, null, null, date, null, createDate, groupBy, false, null, null, null, null, null, null, null, false, null, false, 536867564);
        // A null teamMembers throws here, before any field of this class is set.
        Intrinsics.checkNotNullParameter(teamMembers, "teamMembers");
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.message = message;
        this.date = date;
        this.createDate = createDate;
        this.groupBy = groupBy;
        this.teamMembers = teamMembers;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BackendNotificationConversationMessageItemViewObject)) {
            return false;
        }
        BackendNotificationConversationMessageItemViewObject other = (BackendNotificationConversationMessageItemViewObject)object;
        // Checks fields in the same order that hashCode mixes them. The longs are compared by
        // value and the rest through Intrinsics.areEqual, which treats two nulls as equal.
        if (this.messageId != other.messageId) {
            return false;
        }
        if (this.conversationId != other.conversationId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createDate, other.createDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupBy, other.groupBy)) {
            return false;
        }
        return Intrinsics.areEqual(this.teamMembers, other.teamMembers);
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For example,
        // messageId 5 gives 5, and messageId -1 gives 0, because both halves are all ones and
        // cancel out.
        int result = (int)(this.messageId ^ this.messageId >>> 32);
        result = result * 31 + (int)(this.conversationId ^ this.conversationId >>> 32);
        // A null message, date, createDate or groupBy adds 0, which agrees with equals, where two
        // nulls count as equal.
        result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
        result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
        result = result * 31 + (this.createDate == null ? 0 : this.createDate.hashCode());
        result = result * 31 + (this.groupBy == null ? 0 : this.groupBy.hashCode());
        return result * 31 + this.teamMembers.hashCode();
    }

    @Override
    public final String toString() {
        long messageId = this.messageId;
        long conversationId = this.conversationId;
        String message = this.message;
        String date = this.date;
        Date createDate = this.createDate;
        String groupBy = this.groupBy;
        List<RingoverApiResponse.ContactResponse> teamMembers = this.teamMembers;
        // Prints the fields in the same order that equals checks them. The list is printed through
        // its own toString.
        StringBuilder stringBuilder = AppUtils.startBuilderWithLong("BackendNotificationConversationMessageItemViewObject(messageId=",messageId,", conversationId=").append(conversationId).append(", message=").append(message);
        stringBuilder.append(", date=").append(date).append(", createDate=").append(createDate).append(", groupBy=").append(groupBy).append(", teamMembers=").append(teamMembers).append(")");
        return stringBuilder.toString();
    }
}
