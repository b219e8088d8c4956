/*
 * Extends the shared message row with transcription display state: whether the sender line shows,
 * the search text to highlight, the language shown, and a map of translations. Unlike the In and
 * Out rows, its constructor takes the single-conversation flag and passes it straight to the
 * superclass. Position, bubble and the handlers are not set here, so a new object starts with the
 * superclass defaults for them. All four extra fields are mutable and have plain getters and
 * setters.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse.AttachedFilesResponse;
import com.rennotor.appcore.network.RingoverApiResponse.ConversationMessageReactionResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * View object for one incoming transcription message (the other party's words): the message
 * fields of its superclass plus the search text to highlight, the shown language and the
 * translations by language.
 */
public final class InTranscriptionMessageItemViewObject extends ConversationMessageItemViewObject {
    private boolean isSenderVisible;
    private String searchText;
    private String language;
    /**
     * May be null. Unlike the superclass lists, no empty map is put in its place.
     */
    private HashMap<String, String> translate;

    public InTranscriptionMessageItemViewObject(long messageId, long conversationId, String omniChannelMessageId, String omniChannelConversationId, String message, Long senderId, String sender, String picture, String date, String time, Date createDate, String groupBy, boolean isSingleConversation, String replyUser, String replyMsg, List<AttachedFilesResponse> originAttachedFiles, String attachedFile, Long attachedFileSize, String attachedFileName, List<ConversationMessageReactionResponse> originReactions, boolean isModified, ConversationMessageOrigin origin, boolean isFailed, boolean isSenderVisible, String searchText, String language, HashMap<String, String> translate) {
        super(messageId, conversationId, omniChannelMessageId, omniChannelConversationId, message, senderId, sender, picture, date, time, createDate, groupBy, isSingleConversation, replyUser, replyMsg, originAttachedFiles, attachedFile, attachedFileSize, attachedFileName, originReactions, isModified, origin, isFailed, 520126464);
        this.isSenderVisible = isSenderVisible;
        this.searchText = searchText;
        this.language = language;
        this.translate = translate;
    }

    public final boolean isSenderVisible() {
        return isSenderVisible;
    }

    public final void setSenderVisible(boolean isSenderVisible) {
        this.isSenderVisible = isSenderVisible;
    }

    public final HashMap<String, String> getTranslate() {
        return translate;
    }

    public final void setTranslate(HashMap<String, String> translate) {
        this.translate = translate;
    }

    public final String getSearchText() {
        return searchText;
    }

    public final void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public final String getLanguage() {
        return language;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    /** A shallow copy: the lists, the translations and the date are shared with this one. */
    @Override
    public ConversationMessageItemViewObject copy() {
        // isSingleConversation goes in through the constructor here, so no setter call is needed
        // after building the copy, unlike the In and Out copies.
        return new InTranscriptionMessageItemViewObject(getMessageId(), getConversationId(), getOmniChannelMessageId(), getOmniChannelConversationId(), getMessage(), getSenderId(), getSender(), getPicture(), getDate(), getTime(), getCreateDate(), getGroupBy(), isSingleConversation(), getReplyUser(), getReplyMsg(), getOriginAttachedFiles(), getAttachedFile(), getAttachedFileSize(), getAttachedFileName(), getOriginReactions(), isModified(), getOrigin(), isFailed(), isSenderVisible, searchText, language, translate);
    }
}
