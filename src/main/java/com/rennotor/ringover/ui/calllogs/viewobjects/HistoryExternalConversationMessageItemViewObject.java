/*
 * Holds one call-history row that shows a conversation message: ids, date, conversation type,
 * direction, message text and an already formatted date string. It passes id and date up to the
 * shared history item base and exposes read-only getters for date, direction, text and display
 * date. Equality and hashing cover every field declared here but not the base class's click
 * callback.
 */
package com.rennotor.ringover.ui.calllogs.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class HistoryExternalConversationMessageItemViewObject extends HistoryItemViewObject {
    private final Long id;
    private final String uuId;
    private final Date date;
    private final Long conversationId;
    private final RingoverApiResponse.ConversationResponse.ConversationType type;
    private final RingoverApiResponse.ConversationMessageResponse.ConversationMessageDirection direction;
    private final String message;
    private final String displayDate;

    public HistoryExternalConversationMessageItemViewObject(Long id, Date date, Long conversationId, RingoverApiResponse.ConversationResponse.ConversationType type, RingoverApiResponse.ConversationMessageResponse.ConversationMessageDirection direction, String message, String displayDate) {
        // The base class keeps its own id and date, and this class keeps separate copies; getDate
        // returns this class's copy.
        super(id, date);
        this.id = id;
        // Always null here, so it never makes two instances differ in equals or hashCode.
        this.uuId = null;
        this.date = date;
        this.conversationId = conversationId;
        this.type = type;
        this.direction = direction;
        this.message = message;
        this.displayDate = displayDate;
    }

    @Override
    public final Date getDate() {
        return this.date;
    }

    public final RingoverApiResponse.ConversationMessageResponse.ConversationMessageDirection getDirection() {
        return this.direction;
    }

    public final String getDisplayDate() {
        return this.displayDate;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Compares all eight fields in turn and returns false at the first mismatch. The inherited
     * onClickItem is not compared, so two rows with different click callbacks are still equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryExternalConversationMessageItemViewObject)) {
            return false;
        }
        HistoryExternalConversationMessageItemViewObject other = (HistoryExternalConversationMessageItemViewObject) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuId, other.uuId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conversationId, other.conversationId)) {
            return false;
        }
        // Enum constants are singletons, so a reference comparison is exact, and two null values
        // also match.
        if (this.type != other.type) {
            return false;
        }
        if (this.direction != other.direction) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayDate, other.displayDate)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same fields as equals in the same order, multiplying by 31 at each step; a null
     * field adds 0, so equal objects get equal hashes, and with every field null the result is 0.
     */
    @Override
    public int hashCode() {
        Long l = this.id;
        int i = 0;
        int result = ((l == null ? 0 : l.hashCode()) * 31) + (this.uuId == null ? 0 : this.uuId.hashCode());
        int hashCode2 = ((((((((((result * 31) + (this.date == null ? 0 : this.date.hashCode())) * 31) + (this.conversationId == null ? 0 : this.conversationId.hashCode())) * 31) + (this.type == null ? 0 : this.type.hashCode())) * 31) + (this.direction == null ? 0 : this.direction.hashCode())) * 31) + (this.message == null ? 0 : this.message.hashCode())) * 31;
        if (this.displayDate != null) {
            i = this.displayDate.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "HistoryExternalConversationMessageItemViewObject(id=" + this.id + ", uuId=" + this.uuId + ", date=" + this.date + ", conversationId=" + this.conversationId + ", type=" + this.type + ", direction=" + this.direction + ", message=" + this.message + ", displayDate=" + this.displayDate + ")";
    }
}
