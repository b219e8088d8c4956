/*
 * Adds a review rating to the shared message row, plus a copy that carries over every value,
 * including the ones the constructor has no parameter for. The constructor always hands false for
 * the single-conversation flag to the superclass, so copy has to set that flag again. toString
 * shows only identifying and display fields, leaving out the lists, reply data and handlers.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse.AttachedFilesResponse;
import com.rennotor.appcore.network.RingoverApiResponse.ConversationMessageReactionResponse;

import java.util.Date;
import java.util.List;

/**
 * Row of an incoming message: from another member, a contact or a channel. Whether the thread is a one-to-one conversation is set after the rows are built,
 * so the constructor does not take it.
 */
public final class InConversationMessageItemViewObject extends ConversationMessageItemViewObject {
    /** A review's stars, 1 to 5; 0 for a message that is not a review. */
    private int rating;

    public InConversationMessageItemViewObject(long messageId, long conversationId, String omniChannelMessageId, String omniChannelConversationId, String message, Long senderId, String sender, String picture, String date, String time, Date createDate, String groupBy, String replyUser, String replyMsg, List<AttachedFilesResponse> originAttachedFiles, String attachedFile, Long attachedFileSize, String attachedFileName, List<ConversationMessageReactionResponse> originReactions, boolean isModified, ConversationMessageOrigin origin, boolean isFailed, int defaultsMask) {
        super(messageId, conversationId, omniChannelMessageId, omniChannelConversationId, message, senderId, sender, picture, date, time, createDate, groupBy, false, replyUser, replyMsg, originAttachedFiles, attachedFile, attachedFileSize, attachedFileName, originReactions, isModified, origin, isFailed, defaultsMask);
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    @Override
    public ConversationMessageItemViewObject copy() {
        // The copy gets the same attachment list, reaction list and createDate objects as this
        // row. Click handlers are not carried over, so the copy has none until they are set on it.
        InConversationMessageItemViewObject copy = new InConversationMessageItemViewObject(getMessageId(), getConversationId(), getOmniChannelMessageId(), getOmniChannelConversationId(), getMessage(), getSenderId(), getSender(), getPicture(), getDate(), getTime(), getCreateDate(), getGroupBy(), getReplyUser(), getReplyMsg(), getOriginAttachedFiles(), getAttachedFile(), getAttachedFileSize(), getAttachedFileName(), getOriginReactions(), isModified(), getOrigin(), isFailed(), 0);
        // These four values have no constructor parameter. Without these calls the copy would be a
        // non-single Start row with no bubble and a rating of 0.
        copy.setSingleConversation(isSingleConversation());
        copy.setPosition(getPosition());
        copy.setBubble(isBubble());
        copy.setRating(rating);
        return copy;
    }

    @Override
    public String toString() {
        // Lists, reply data, reactions and handlers are not part of the text.
        return "InConversationMessageItemViewObject(messageId=" + getMessageId() + ", conversationId=" + getConversationId() + ", message=" + getMessage() + ", sender=" + getSender() + ", date=" + getDate() + ", attachedFile=" + getAttachedFile() + ", origin=" + getOrigin() + ", position=" + getPosition() + ")";
    }
}
