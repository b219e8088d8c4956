/*
 * Date separator placed among the messages of one conversation, keeping only a message id, a
 * conversation id and a date string. It passes null or false for every other superclass argument.
 * copy, toString, equals and hashCode all work from the three values it stores in its own fields.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.Nullable;

import e7.t0_2;

public final class DateHeaderConversationMessageItemViewObject extends ConversationMessageItemViewObject {

    /**
     * Kept here as well as passed to the superclass, because every method below reads these local
     * fields.
     */
    private final long messageId;

    private final long conversationId;

    @Nullable
    private final String date;

    public DateHeaderConversationMessageItemViewObject(long messageId,
                                                       long conversationId,
                                                       @Nullable String date) {
        // Apart from the ids, only date carries a value. The final argument is the superclass's
        // own mask.
        super(
                messageId,
                conversationId,
                null, // omniChannelMessageId
                null, // omniChannelConversationId
                null,
                null,
                null,
                null,
                date,
                null,
                null,
                null,
                false, // isSingleConversation
                null, // replyUser
                null, // replyMsg
                null, // originAttachedFiles
                null, // attachedFile
                null, // attachedFileSize
                null, // attachedFileName
                null, // originReactions
                false,
                null, // origin
                false, // isFailed
                536870652
        );
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.date = date;
    }

    @NonNull
    @Override
    public ConversationMessageItemViewObject copy() {
        // Builds a new instance from the same three values that equals compares.
        return new DateHeaderConversationMessageItemViewObject(messageId, conversationId, date);
    }

    @Override
    public long getConversationId() {
        return conversationId;
    }

    @Override
    public @Nullable String getDate() {
        return date;
    }

    @NonNull
    @Override
    public String toString() {
        return "DateHeaderConversationMessageItemViewObject(" +
                "messageId=" + messageId +
                ", conversationId=" + conversationId +
                ", date=" + date +
                ')';
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof DateHeaderConversationMessageItemViewObject)) return false;

        DateHeaderConversationMessageItemViewObject objectVO = (DateHeaderConversationMessageItemViewObject) o;

        // Only these three values are compared, and super.equals is not called, so any other
        // superclass state is ignored.
        if (messageId != objectVO.messageId) return false;
        if (conversationId != objectVO.conversationId) return false;
        return t0_2.b(date, objectVO.date);
    }

    @Override
    public int hashCode() {
        int result;
        // Uses the same three values as equals, folding each long's halves with XOR. For example,
        // messageId 1, conversationId 2 and a null date give 31 * 1 + 2 = 33, then 31 * 33 + 0 =
        // 1023.
        result = (int) (messageId ^ (messageId >>> 32));
        result = 31 * result + (int) (conversationId ^ (conversationId >>> 32));
        result = 31 * result + (date == null ? 0 : date.hashCode());
        return result;
    }
}
