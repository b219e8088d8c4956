/*
 * Holds one conversation message row as a mutable value object that adds sender visibility, search
 * text, language and a translation map to ConversationMessageItemViewObject. The constructor
 * forwards the shared values to the superclass and also keeps its own copies, which the overriding
 * getters and setters here read and write. copy() builds a new instance from the current field
 * values. equals, hashCode and toString each walk all 27 constructor values in the same order, so
 * two instances compare equal only when every stored field matches.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse.AttachedFilesResponse;
import com.rennotor.appcore.network.RingoverApiResponse.ConversationMessageReactionResponse;
import com.rennotor.ringover.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Final, so the instanceof test in equals only ever matches this exact class.
 */
public final class OutTranscriptionMessageItemViewObject extends ConversationMessageItemViewObject {
    /**
     * Read only by copy, equals, hashCode and toString within this class.
     */
    private final long messageId;
    private final long conversationId;
    private final String omniChannelMessageId;
    private final String omniChannelConversationId;
    /**
     * This and the other fields with setters below (isSingleConversation, replyUser, replyMsg,
     * attachedFile, attachedFileSize, attachedFileName, isSenderVisible, searchText, language,
     * translate) feed equals and hashCode, so setting them changes both results.
     */
    private String message;
    private final Long senderId;
    private final String sender;
    private final String picture;
    private final String date;
    private final String time;
    private final Date createDate;
    private final String groupBy;
    private boolean isSingleConversation;
    private String replyUser;
    private String replyMsg;
    /**
     * Must be non-null, as the constructor checks; copy() passes this same list reference on, so
     * copies share it.
     */
    private final List<AttachedFilesResponse> originAttachedFiles;
    private String attachedFile;
    private Long attachedFileSize;
    private String attachedFileName;
    /**
     * Same non-null rule and shared-reference behaviour in copy() as originAttachedFiles.
     */
    private final List<ConversationMessageReactionResponse> originReactions;
    private boolean isModified;
    private ConversationMessageOrigin origin;
    private boolean isFailed;

    /**
     * State beyond the superclass values; these four have their getters and setters only in this
     * class.
     */
    private boolean isSenderVisible;
    private String searchText;
    private String language;
    /**
     * Never null: both the constructor and setTranslate reject null, which lets hashCode call
     * translate.hashCode() without a guard.
     */
    private HashMap<String, String> translate;

    /**
     * Takes every field in the same order copy() passes them; a null originAttachedFiles,
     * originReactions or translate makes the Kotlin null checks throw.
     */
    public OutTranscriptionMessageItemViewObject(long messageId, long conversationId, String omniChannelMessageId, String omniChannelConversationId, String message, Long senderId, String sender, String picture, String date, String time, Date createDate, String groupBy, boolean isSingleConversation, String replyUser, String replyMsg, List<AttachedFilesResponse> originAttachedFiles, String attachedFile, Long attachedFileSize, String attachedFileName, List<ConversationMessageReactionResponse> originReactions, boolean isModified, ConversationMessageOrigin origin, boolean isFailed, boolean isSenderVisible, String searchText, String language, HashMap<String, String> translate) {
        // The superclass receives the first 23 values plus a fixed int before the null checks
        // below run, so it sees the arguments unchecked.
        super(messageId, conversationId, omniChannelMessageId, omniChannelConversationId, message, senderId, sender, picture, date, time, createDate, groupBy, isSingleConversation, replyUser, replyMsg, originAttachedFiles, attachedFile, attachedFileSize, attachedFileName, originReactions, isModified, origin, isFailed, 520126464);
        Intrinsics.checkNotNullParameter(originAttachedFiles, "originAttachedFiles");
        Intrinsics.checkNotNullParameter(originReactions, "originReactions");
        Intrinsics.checkNotNullParameter(translate, "translate");
        // Storing these locally means the overriding getters below return this object's values,
        // and the setters here assign only these fields.
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.omniChannelMessageId = omniChannelMessageId;
        this.omniChannelConversationId = omniChannelConversationId;
        this.message = message;
        this.senderId = senderId;
        this.sender = sender;
        this.picture = picture;
        this.date = date;
        this.time = time;
        this.createDate = createDate;
        this.groupBy = groupBy;
        this.isSingleConversation = isSingleConversation;
        this.replyUser = replyUser;
        this.replyMsg = replyMsg;
        this.originAttachedFiles = originAttachedFiles;
        this.attachedFile = attachedFile;
        this.attachedFileSize = attachedFileSize;
        this.attachedFileName = attachedFileName;
        this.originReactions = originReactions;
        this.isModified = isModified;
        this.origin = origin;
        this.isFailed = isFailed;
        this.isSenderVisible = isSenderVisible;
        this.searchText = searchText;
        this.language = language;
        this.translate = translate;
    }

    /**
     * Overrides return the local fields set in the constructor instead of delegating to the
     * superclass.
     */
    @Override
    public long getConversationId() {
        return this.conversationId;
    }

    @Override
    public String getOmniChannelMessageId() {
        return this.omniChannelMessageId;
    }

    @Override
    public String getOmniChannelConversationId() {
        return this.omniChannelConversationId;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public Long getSenderId() {
        return this.senderId;
    }

    @Override
    public String getSender() {
        return this.sender;
    }

    public String getPicture() {
        return this.picture;
    }

    @Override
    public String getDate() {
        return this.date;
    }

    @Override
    public String getTime() {
        return this.time;
    }

    @Override
    public Date getCreateDate() {
        return this.createDate;
    }

    @Override
    public String getGroupBy() {
        return this.groupBy;
    }

    @Override
    public boolean isSingleConversation() {
        return this.isSingleConversation;
    }

    /**
     * Like the other setters here, this mutates a field that equals and hashCode read, so an
     * instance held in a HashSet or used as a HashMap key must be removed before calling it and
     * re-added after.
     */
    @Override
    public void setSingleConversation(boolean isSingleConversation) {
        this.isSingleConversation = isSingleConversation;
    }

    public String getReplyUser() {
        return this.replyUser;
    }

    @Override
    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }

    public String getReplyMsg() {
        return this.replyMsg;
    }

    @Override
    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }

    @Override
    public List<AttachedFilesResponse> getOriginAttachedFiles() {
        return this.originAttachedFiles;
    }

    @Override
    public String getAttachedFile() {
        return this.attachedFile;
    }

    @Override
    public void setAttachedFile(String attachedFile) {
        this.attachedFile = attachedFile;
    }

    /**
     * Accepts null; hashCode then counts the size as 0 and toString prints null.
     */
    @Override
    public void setAttachedFileSize(Long attachedFileSize) {
        this.attachedFileSize = attachedFileSize;
    }

    @Override
    public Long getAttachedFileSize() {
        return this.attachedFileSize;
    }

    @Override
    public String getAttachedFileName() {
        return this.attachedFileName;
    }

    @Override
    public void setAttachedFileName(String attachedFileName) {
        this.attachedFileName = attachedFileName;
    }

    @Override
    public ConversationMessageOrigin getOrigin() {
        return this.origin;
    }

    /**
     * No null check; a null message hashes as 0, and equals treats two null messages as equal.
     */
    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public final boolean isSenderVisible() {
        return this.isSenderVisible;
    }

    public final void setSenderVisible(boolean isSenderVisible) {
        this.isSenderVisible = isSenderVisible;
    }

    /**
     * Returns the live map rather than a copy, so callers that modify it change this object's
     * equality and hash.
     */
    public final HashMap<String, String> getTranslate() {
        return this.translate;
    }

    /**
     * Rejects null to keep the non-null rule that hashCode relies on.
     */
    public final void setTranslate(HashMap<String, String> translate) {
        Intrinsics.checkNotNullParameter(translate, "<set-?>");
        this.translate = translate;
    }

    public final String getSearchText() {
        return this.searchText;
    }

    public final void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Shallow: the new object receives the same originAttachedFiles, originReactions and translate
     * references, so changing the translate map's entries after copying shows in both objects,
     * while calling a setter on one does not affect the other.
     */
    @Override
    public ConversationMessageItemViewObject copy() {
        return new OutTranscriptionMessageItemViewObject(this.messageId, this.conversationId, this.omniChannelMessageId, this.omniChannelConversationId, this.message, this.senderId, this.sender, this.picture, this.date, this.time, this.createDate, this.groupBy, this.isSingleConversation, this.replyUser, this.replyMsg, this.originAttachedFiles, this.attachedFile, this.attachedFileSize, this.attachedFileName, this.originReactions, this.isModified, this.origin, this.isFailed, this.isSenderVisible, this.searchText, this.language, this.translate);
    }

    /**
     * Each field's hash is added to the running value, which is then multiplied by 31. Example:
     * messageId 5 and conversationId 7 give (5*31 + 7)*31 = 5022 before omniChannelMessageId is
     * added.
     */
    public int hashCode() {
        long messageId = this.messageId;
        long conversationId = this.conversationId;
        // A long becomes an int by XOR-ing its high and low 32 bits, so any value from 0 to 2^32-1
        // contributes itself; boxed Long and Date fields use their own hashCode, and nulls give 0.
        int hash = ((int) (messageId ^ (messageId >>> 32)) * 31 + (int) (conversationId ^ (conversationId >>> 32))) * 31;
        hash = (hash + (this.omniChannelMessageId == null ? 0 : this.omniChannelMessageId.hashCode())) * 31;
        hash = (hash + (this.omniChannelConversationId == null ? 0 : this.omniChannelConversationId.hashCode())) * 31;
        hash = (hash + (this.message == null ? 0 : this.message.hashCode())) * 31;
        hash = (hash + (this.senderId == null ? 0 : this.senderId.hashCode())) * 31;
        hash = (hash + (this.sender == null ? 0 : this.sender.hashCode())) * 31;
        hash = (hash + (this.picture == null ? 0 : this.picture.hashCode())) * 31;
        hash = (hash + (this.date == null ? 0 : this.date.hashCode())) * 31;
        hash = (hash + (this.time == null ? 0 : this.time.hashCode())) * 31;
        hash = (hash + (this.createDate == null ? 0 : this.createDate.hashCode())) * 31;
        hash = (hash + (this.groupBy == null ? 0 : this.groupBy.hashCode())) * 31;
        // Booleans contribute 1 for true and 0 for false.
        hash = (hash + (this.isSingleConversation ? 1 : 0)) * 31;
        hash = (hash + (this.replyUser == null ? 0 : this.replyUser.hashCode())) * 31;
        hash = (hash + (this.replyMsg == null ? 0 : this.replyMsg.hashCode())) * 31;
        // The list goes to DataClassHelpers.hashList together with the running hash and the
        // multiplier; the constructor guarantees it is non-null.
        hash = android.support.v4.media.DataClassHelpers.hashList(this.originAttachedFiles, hash, 31);
        hash = (hash + (this.attachedFile == null ? 0 : this.attachedFile.hashCode())) * 31;
        hash = (hash + (this.attachedFileSize == null ? 0 : this.attachedFileSize.hashCode())) * 31;
        hash = (hash + (this.attachedFileName == null ? 0 : this.attachedFileName.hashCode())) * 31;
        hash = android.support.v4.media.DataClassHelpers.hashList(this.originReactions, hash, 31);
        hash = (hash + (this.isModified ? 1 : 0)) * 31;
        hash = (hash + (this.origin == null ? 0 : this.origin.hashCode())) * 31;
        hash = (hash + (this.isFailed ? 1 : 0)) * 31;
        hash = (hash + (this.isSenderVisible ? 1 : 0)) * 31;
        hash = (hash + (this.searchText == null ? 0 : this.searchText.hashCode())) * 31;
        hash = (hash + (this.language != null ? this.language.hashCode() : 0)) * 31;
        // translate is added last, with no multiply and no null guard, since the constructor and
        // setter keep it non-null.
        return this.translate.hashCode() + hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof OutTranscriptionMessageItemViewObject)) {
            return false;
        }
        OutTranscriptionMessageItemViewObject outTranscriptionMessageItemViewObject = (OutTranscriptionMessageItemViewObject) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the lists
        // and the map compare by content; origin is an enum, so != compares identity, which for
        // enum constants matches equality.
        if (this.messageId != outTranscriptionMessageItemViewObject.messageId || this.conversationId != outTranscriptionMessageItemViewObject.conversationId || !Intrinsics.areEqual(this.omniChannelMessageId, outTranscriptionMessageItemViewObject.omniChannelMessageId) || !Intrinsics.areEqual(this.omniChannelConversationId, outTranscriptionMessageItemViewObject.omniChannelConversationId) || !Intrinsics.areEqual(this.message, outTranscriptionMessageItemViewObject.message) || !Intrinsics.areEqual(this.senderId, outTranscriptionMessageItemViewObject.senderId) || !Intrinsics.areEqual(this.sender, outTranscriptionMessageItemViewObject.sender) || !Intrinsics.areEqual(this.picture, outTranscriptionMessageItemViewObject.picture) || !Intrinsics.areEqual(this.date, outTranscriptionMessageItemViewObject.date) || !Intrinsics.areEqual(this.time, outTranscriptionMessageItemViewObject.time) || !Intrinsics.areEqual(this.createDate, outTranscriptionMessageItemViewObject.createDate) || !Intrinsics.areEqual(this.groupBy, outTranscriptionMessageItemViewObject.groupBy) || this.isSingleConversation != outTranscriptionMessageItemViewObject.isSingleConversation || !Intrinsics.areEqual(this.replyUser, outTranscriptionMessageItemViewObject.replyUser) || !Intrinsics.areEqual(this.replyMsg, outTranscriptionMessageItemViewObject.replyMsg) || !Intrinsics.areEqual(this.originAttachedFiles, outTranscriptionMessageItemViewObject.originAttachedFiles) || !Intrinsics.areEqual(this.attachedFile, outTranscriptionMessageItemViewObject.attachedFile) || !Intrinsics.areEqual(this.attachedFileSize, outTranscriptionMessageItemViewObject.attachedFileSize) || !Intrinsics.areEqual(this.attachedFileName, outTranscriptionMessageItemViewObject.attachedFileName) || !Intrinsics.areEqual(this.originReactions, outTranscriptionMessageItemViewObject.originReactions) || this.isModified != outTranscriptionMessageItemViewObject.isModified || this.origin != outTranscriptionMessageItemViewObject.origin || this.isFailed != outTranscriptionMessageItemViewObject.isFailed || this.isSenderVisible != outTranscriptionMessageItemViewObject.isSenderVisible || !Intrinsics.areEqual(this.searchText, outTranscriptionMessageItemViewObject.searchText) || !Intrinsics.areEqual(this.language, outTranscriptionMessageItemViewObject.language) || !Intrinsics.areEqual(this.translate, outTranscriptionMessageItemViewObject.translate)) {
            return false;
        }
        return true;
    }

    /**
     * Copies every field into a local first, then appends them as name=value pairs in constructor
     * order.
     */
    public String toString() {
        long messageId = this.messageId;
        long conversationId = this.conversationId;
        String omniChannelMessageId = this.omniChannelMessageId;
        String omniChannelConversationId = this.omniChannelConversationId;
        String message = this.message;
        Long senderId = this.senderId;
        String sender = this.sender;
        String picture = this.picture;
        String date = this.date;
        String time = this.time;
        Date createDate = this.createDate;
        String groupBy = this.groupBy;
        boolean isSingleConversation = this.isSingleConversation;
        String replyUser = this.replyUser;
        String replyMsg = this.replyMsg;
        List<AttachedFilesResponse> originAttachedFiles = this.originAttachedFiles;
        String attachedFile = this.attachedFile;
        Long attachedFileSize = this.attachedFileSize;
        String attachedFileName = this.attachedFileName;
        List<ConversationMessageReactionResponse> originReactions = this.originReactions;
        boolean isModified = this.isModified;
        ConversationMessageOrigin origin = this.origin;
        boolean isFailed = this.isFailed;
        boolean isSenderVisible = this.isSenderVisible;
        String searchText = this.searchText;
        String language = this.language;
        HashMap<String, String> translate = this.translate;
        // AppUtils.startBuilderWithLong receives the opening text, messageId and the next label,
        // and the appends that follow continue from there.
        StringBuilder builder = AppUtils.startBuilderWithLong("OutTranscriptionMessageItemViewObject(messageId=", messageId, ", conversationId=");
        builder.append(conversationId);
        builder.append(", omniChannelMessageId=");
        builder.append(omniChannelMessageId);
        android.support.v4.media.DataClassHelpers.appendPairs(builder, ", omniChannelConversationId=", omniChannelConversationId, ", message=", message);
        builder.append(", senderId=");
        builder.append(senderId);
        builder.append(", sender=");
        builder.append(sender);
        android.support.v4.media.DataClassHelpers.appendPairs(builder, ", picture=", picture, ", date=", date);
        builder.append(", time=");
        builder.append(time);
        builder.append(", createDate=");
        builder.append(createDate);
        builder.append(", groupBy=");
        builder.append(groupBy);
        builder.append(", isSingleConversation=");
        builder.append(isSingleConversation);
        android.support.v4.media.DataClassHelpers.appendPairs(builder, ", replyUser=", replyUser, ", replyMsg=", replyMsg);
        // Null values print as the text null through StringBuilder.append.
        return builder.append(", originAttachedFiles=").append(originAttachedFiles).append(", attachedFile=")
                .append(attachedFile).append(", attachedFileSize=").append(attachedFileSize)
                .append(", attachedFileName=").append(attachedFileName).append(", originReactions=")
                .append(originReactions).append(", isModified=").append(isModified).append(", origin=").append(origin)
                .append(", isFailed=").append(isFailed).append(", isSenderVisible=").append(isSenderVisible)
                .append(", searchText=").append(searchText).append(", language=").append(language)
                .append(", translate=").append(translate).append(")").toString();
    }
}
