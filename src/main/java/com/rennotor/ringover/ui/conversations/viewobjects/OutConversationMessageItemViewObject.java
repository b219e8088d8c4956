/*
 * Gives the shared message row a concrete form for sent messages, with no extra state of its own.
 * It adds a copy that rebuilds the row and restores the display values the constructor cannot
 * take, and a toString of the identifying fields.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse.AttachedFilesResponse;
import com.rennotor.appcore.network.RingoverApiResponse.ConversationMessageReactionResponse;

import java.util.Date;
import java.util.List;

/**
 * Row of a message the user sent. Whether the thread is a one-to-one conversation is set after the rows are built,
 * so the constructor does not take it.
 */
public final class OutConversationMessageItemViewObject extends ConversationMessageItemViewObject {

    public OutConversationMessageItemViewObject(long messageId, long conversationId, String omniChannelMessageId, String omniChannelConversationId, String message, Long senderId, String sender, String picture, String date, String time, Date createDate, String groupBy, String replyUser, String replyMsg, List<AttachedFilesResponse> originAttachedFiles, String attachedFile, Long attachedFileSize, String attachedFileName, List<ConversationMessageReactionResponse> originReactions, boolean isModified, ConversationMessageOrigin origin, boolean isFailed, int defaultsMask) {
        super(messageId, conversationId, omniChannelMessageId, omniChannelConversationId, message, senderId, sender, picture, date, time, createDate, groupBy, false, replyUser, replyMsg, originAttachedFiles, attachedFile, attachedFileSize, attachedFileName, originReactions, isModified, origin, isFailed, defaultsMask);
    }

    @Override
    public ConversationMessageItemViewObject copy() {
        // The copy gets the same attachment list, reaction list and createDate objects as this
        // row. Click handlers are not carried over, so the copy has none until they are set on it.
        OutConversationMessageItemViewObject copy = new OutConversationMessageItemViewObject(getMessageId(), getConversationId(), getOmniChannelMessageId(), getOmniChannelConversationId(), getMessage(), getSenderId(), getSender(), getPicture(), getDate(), getTime(), getCreateDate(), getGroupBy(), getReplyUser(), getReplyMsg(), getOriginAttachedFiles(), getAttachedFile(), getAttachedFileSize(), getAttachedFileName(), getOriginReactions(), isModified(), getOrigin(), isFailed(), 0);
        // These three values have no constructor parameter. Without these calls the copy would be
        // a non-single Start row with no bubble.
        copy.setSingleConversation(isSingleConversation());
        copy.setPosition(getPosition());
        copy.setBubble(isBubble());
        return copy;
    }

    @Override
    public String toString() {
        // Lists, reply data, reactions and handlers are not part of the text.
        return "OutConversationMessageItemViewObject(messageId=" + getMessageId() + ", conversationId=" + getConversationId() + ", message=" + getMessage() + ", sender=" + getSender() + ", date=" + getDate() + ", attachedFile=" + getAttachedFile() + ", origin=" + getOrigin() + ", position=" + getPosition() + ")";
    }
}
