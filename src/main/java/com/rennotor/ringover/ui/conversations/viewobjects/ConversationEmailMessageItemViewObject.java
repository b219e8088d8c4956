/*
 * Holds the display state of one email message in a conversation thread: ids, sender, dates, reply
 * preview, attachments, reactions, edit and failure flags, a map from recipient type to string, an
 * HTML body and four no-argument click callbacks. The constructor resolves each optional argument
 * against a bit mask. It then hands the resolved values to the superclass and keeps its own copy
 * in private fields, which the getters here return. Some setters write both the superclass and the
 * local field, others only the local one. copy() rebuilds the object from those fields, and
 * equals, hashCode and toString walk the same fields in the same order.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import androidx.annotation.NonNull;

import com.rennotor.appcore.network.RingoverApiResponse;

import e7.t0_2;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

/**
 * Declared final, so equals can require this exact type with instanceof and no subclass can break
 * its symmetry.
 */
public final class ConversationEmailMessageItemViewObject extends ConversationMessageItemViewObject {

    /**
     * Callbacks are not constructor arguments. They start null and are attached afterwards through
     * the setters, so a fresh object, including one made by copy(), has none.
     */
    private Function0 onClickReplyAll;
    private Function0 onClickForward;
    private Function0 onClickReply;
    /**
     * onClickSender has a getter and setter but, unlike the other three callbacks, takes no part
     * in equals, hashCode or toString.
     */
    private Function0 onClickSender;
    /**
     * No mask bit is tested for the two primitive ids, so they are always stored exactly as
     * passed.
     */
    private final long messageId;
    private final long conversationId;
    @Nullable
    private final String omniChannelMessageId;
    @Nullable
    private final String omniChannelConversationId;
    /**
     * Mutable through setMessage, which writes only this field and not the superclass.
     */
    @Nullable
    private String message;
    @Nullable
    private final Long senderId;
    @Nullable
    private final String sender;
    @Nullable
    private final String picture;
    @Nullable
    private final String date;
    @Nullable
    private final String time;
    @Nullable
    private final Date createDate;
    @Nullable
    private final String groupBy;
    /**
     * Stored as true when mask bit 0x1000 is set. setSingleConversation changes only this field,
     * which isSingleConversation() here returns.
     */
    private boolean isSingleConversation;
    @Nullable
    private String replyUser;
    @Nullable
    private String replyMsg;
    /**
     * With mask bit 0x8000 set this is Kotlin's shared EmptyList. Otherwise the caller's list
     * object itself is stored, not a copy.
     */
    @NotNull
    private final List<RingoverApiResponse.AttachedFilesResponse> originAttachedFiles;
    @Nullable
    private String attachedFile;
    @Nullable
    private Long attachedFileSize;
    @Nullable
    private String attachedFileName;
    /**
     * Same rule as originAttachedFiles, driven by bit 0x80000: either the shared EmptyList or the
     * caller's own list object.
     */
    @NotNull
    private final List<RingoverApiResponse.ConversationMessageReactionResponse> originReactions;
    private boolean isModified;
    @Nullable
    private ConversationMessageOrigin origin;
    private boolean isFailed;
    @Nullable
    private final String nickName;
    /**
     * Bit 0x1000000 stores an empty map from MapsKt.emptyMap(). Otherwise the caller's map object
     * is kept as is.
     */
    @NotNull
    private final Map<RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType, String> recipients;
    /**
     * Mutable through setHtml, and part of equals and hashCode, so changing it changes the
     * object's identity in hashed collections.
     */
    @Nullable
    private String html;

    // Each set bit of defaultsMask makes the matching argument fall back to its default value
    public ConversationEmailMessageItemViewObject(
            long messageId,
            long conversationId,
            @Nullable
            String omniChannelMessageId,
            @Nullable
            String omniChannelConversationId,
            @Nullable
            String message,
            @Nullable
            Long senderId,
            @Nullable
            String sender,
            @Nullable
            String picture,
            @Nullable
            String date,
            @Nullable
            String time,
            @Nullable
            Date createDate,
            @Nullable
            String groupBy,
            boolean isSingleConversation,
            @Nullable
            String replyUser,
            @Nullable
            String replyMsg,
            @NotNull
            List<RingoverApiResponse.AttachedFilesResponse> originAttachedFiles,
            @Nullable
            String attachedFile,
            @Nullable
            Long attachedFileSize,
            @Nullable
            String attachedFileName,
            @NotNull
            List<RingoverApiResponse.ConversationMessageReactionResponse> originReactions,
            boolean isModified,
            @Nullable
            ConversationMessageOrigin origin,
            boolean isFailed,
            @Nullable
            String nickName,
            @NotNull
            Map<RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType, String> recipients,
            @Nullable
            String html,
            int defaultsMask
    ) {
        // The superclass gets the same masked values as the fields assigned below, except that
        // isSingleConversation is passed as false. The last argument is the superclass's own mask.
        super(
                messageId,
                conversationId,
                (defaultsMask & 0x4) != 0 ? null : omniChannelMessageId,
                (defaultsMask & 0x8) != 0 ? null : omniChannelConversationId,
                (defaultsMask & 0x10) != 0 ? null : message,
                (defaultsMask & 0x20) != 0 ? null : senderId,
                (defaultsMask & 0x40) != 0 ? null : sender,
                (defaultsMask & 0x80) != 0 ? null : picture,
                (defaultsMask & 0x100) != 0 ? null : date,
                (defaultsMask & 0x200) != 0 ? null : time,
                (defaultsMask & 0x400) != 0 ? null : createDate,
                (defaultsMask & 0x800) != 0 ? null : groupBy,
                false,
                (defaultsMask & 0x2000) != 0 ? null : replyUser,
                (defaultsMask & 0x4000) != 0 ? null : replyMsg,
                (defaultsMask & 0x8000) != 0 ? (List) EmptyList.INSTANCE : originAttachedFiles,
                (defaultsMask & 0x10000) != 0 ? null : attachedFile,
                (defaultsMask & 0x20000) != 0 ? null : attachedFileSize,
                (defaultsMask & 0x40000) != 0 ? null : attachedFileName,
                (defaultsMask & 0x80000) != 0 ? (List) EmptyList.INSTANCE : originReactions,
                (defaultsMask & 0x100000) == 0 && isModified,
                (defaultsMask & 0x200000) != 0 ? null : origin,
                (defaultsMask & 0x400000) == 0 && isFailed,
                520130560
        );
        this.messageId = messageId;
        this.conversationId = conversationId;
        // Each field keeps its argument unless its bit is set. For example, defaultsMask = 0x10 |
        // 0x8000 keeps omniChannelMessageId as passed, stores null for message and stores the
        // empty list for originAttachedFiles.
        this.omniChannelMessageId = (defaultsMask & 0x4) != 0 ? null : omniChannelMessageId;
        this.omniChannelConversationId = (defaultsMask & 0x8) != 0 ? null : omniChannelConversationId;
        this.message = (defaultsMask & 0x10) != 0 ? null : message;
        this.senderId = (defaultsMask & 0x20) != 0 ? null : senderId;
        this.sender = (defaultsMask & 0x40) != 0 ? null : sender;
        this.picture = (defaultsMask & 0x80) != 0 ? null : picture;
        this.date = (defaultsMask & 0x100) != 0 ? null : date;
        this.time = (defaultsMask & 0x200) != 0 ? null : time;
        this.createDate = (defaultsMask & 0x400) != 0 ? null : createDate;
        this.groupBy = (defaultsMask & 0x800) != 0 ? null : groupBy;
        this.isSingleConversation = (defaultsMask & 0x1000) != 0 ? true : isSingleConversation;
        this.replyUser = (defaultsMask & 0x2000) != 0 ? null : replyUser;
        this.replyMsg = (defaultsMask & 0x4000) != 0 ? null : replyMsg;
        this.originAttachedFiles = (defaultsMask & 0x8000) != 0 ? (List) EmptyList.INSTANCE : originAttachedFiles;
        this.attachedFile = (defaultsMask & 0x10000) != 0 ? null : attachedFile;
        this.attachedFileSize = (defaultsMask & 0x20000) != 0 ? null : attachedFileSize;
        this.attachedFileName = (defaultsMask & 0x40000) != 0 ? null : attachedFileName;
        this.originReactions = (defaultsMask & 0x80000) != 0 ? (List) EmptyList.INSTANCE : originReactions;
        // Boolean flags default to false: the flag survives only if its bit is clear and the
        // argument is true. For example, isModified = true with bit 0x100000 set stores false.
        this.isModified = (defaultsMask & 0x100000) == 0 && isModified;
        this.origin = (defaultsMask & 0x200000) != 0 ? null : origin;
        this.isFailed = (defaultsMask & 0x400000) == 0 && isFailed;
        // Bits 0x800000 through 0x2000000 affect only the three fields this class adds; they have
        // no counterpart in the superclass call.
        this.nickName = (defaultsMask & 0x800000) != 0 ? null : nickName;
        this.recipients = (defaultsMask & 0x1000000) != 0 ? MapsKt.emptyMap() : recipients;
        this.html = (defaultsMask & 0x2000000) != 0 ? null : html;

        // Listeners are cleared explicitly so that every new instance, copies included, starts
        // with no callbacks attached.
        onClickReplyAll = null;
        onClickForward = null;
        onClickReply = null;
    }

    @Override
    public void setReplyMsg(@Nullable String msg) {
        // Writes the superclass first and then the local field, keeping both copies of the reply
        // preview equal.
        super.setReplyMsg(msg);
        replyMsg = msg;
    }

    @Override
    public void setReplyUser(@Nullable String name) {
        super.setReplyUser(name);
        replyUser = name;
    }

    @Override
    public void setSingleConversation(boolean conversation) {
        // Unlike setReplyMsg, this does not call the superclass setter.
        isSingleConversation = conversation;
    }

    public @Nullable String getHtml() {
        return html;
    }

    public @Nullable String getNickName() {
        return nickName;
    }

    public @Nullable Function0 getOnClickForward() {
        return onClickForward;
    }

    public @Nullable Function0 getOnClickReply() {
        return onClickReply;
    }

    public @Nullable Function0 getOnClickReplyAll() {
        return onClickReplyAll;
    }

    /**
     * Returns the stored map itself rather than a copy.
     */
    public @NotNull Map<RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType, String> getRecipients() {
        return recipients;
    }

    public void setHtml(@Nullable String html) {
        this.html = html;
    }

    /**
     * Callbacks count in equals and hashCode, so set them before the object is placed in a hashed
     * collection or compared with an earlier snapshot.
     */
    public void setOnClickForward(@Nullable Function0 onClickForward) {
        this.onClickForward = onClickForward;
    }

    public void setOnClickReply(@Nullable Function0 onClickReply) {
        this.onClickReply = onClickReply;
    }

    public @Nullable Function0 getOnClickSender() {
        return onClickSender;
    }

    /**
     * Changing this callback leaves equals, hashCode and toString unaffected.
     */
    public void setOnClickSender(@Nullable Function0 onClickSender) {
        this.onClickSender = onClickSender;
    }

    public void setOnClickReplyAll(@Nullable Function0 onClickReplyAll) {
        this.onClickReplyAll = onClickReplyAll;
    }

    @NonNull
    @Override
    public ConversationMessageItemViewObject copy() {
        // The mask 469762048 sets only bits above 0x2000000, none of which the constructor tests,
        // so every field passes through unchanged. Lists and the map are shared with the original.
        // The three callbacks that count in equals come back null, so the copy equals the original
        // only when those are unset on it.
        return new ConversationEmailMessageItemViewObject(
                messageId,
                conversationId,
                omniChannelMessageId,
                omniChannelConversationId,
                message,
                senderId,
                sender,
                picture,
                date,
                time,
                createDate,
                groupBy,
                isSingleConversation,
                replyUser,
                replyMsg,
                originAttachedFiles,
                attachedFile,
                attachedFileSize,
                attachedFileName,
                originReactions,
                isModified,
                origin,
                isFailed,
                nickName,
                recipients,
                html,
                469762048
        );
    }

    @Nullable
    @Override
    public String getAttachedFile() {
        return attachedFile;
    }

    @Nullable
    @Override
    public String getAttachedFileName() {
        return attachedFileName;
    }

    @Override
    public long getConversationId() {
        return conversationId;
    }

    @Nullable
    @Override
    public Date getCreateDate() {
        return createDate;
    }

    @Nullable
    @Override
    public String getDate() {
        return date;
    }

    @Nullable
    @Override
    public String getGroupBy() {
        return groupBy;
    }

    @Nullable
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        // Each long is folded by XOR-ing its upper and lower 32 bits, so messageId 5 gives 5.
        // Every later field is added after multiplying the running result by 31; a null adds 0 and
        // a boolean adds 1 or 0.
        int result = (int) (messageId ^ (messageId >>> 32));
        result = 31 * result + (int) (conversationId ^ (conversationId >>> 32));
        result = 31 * result + (omniChannelMessageId == null ? 0 : omniChannelMessageId.hashCode());
        result = 31 * result + (omniChannelConversationId == null ? 0 : omniChannelConversationId.hashCode());
        result = 31 * result + (message == null ? 0 : message.hashCode());
        result = 31 * result + (senderId == null ? 0 : senderId.hashCode());
        result = 31 * result + (sender == null ? 0 : sender.hashCode());
        result = 31 * result + (picture == null ? 0 : picture.hashCode());
        result = 31 * result + (date == null ? 0 : date.hashCode());
        result = 31 * result + (time == null ? 0 : time.hashCode());
        result = 31 * result + (createDate == null ? 0 : createDate.hashCode());
        result = 31 * result + (groupBy == null ? 0 : groupBy.hashCode());
        result = 31 * result + (isSingleConversation ? 1 : 0);
        result = 31 * result + (replyUser == null ? 0 : replyUser.hashCode());
        result = 31 * result + (replyMsg == null ? 0 : replyMsg.hashCode());
        result = 31 * result + originAttachedFiles.hashCode();
        result = 31 * result + (attachedFile == null ? 0 : attachedFile.hashCode());
        result = 31 * result + (attachedFileSize == null ? 0 : attachedFileSize.hashCode());
        result = 31 * result + (attachedFileName == null ? 0 : attachedFileName.hashCode());
        result = 31 * result + originReactions.hashCode();
        result = 31 * result + (isModified ? 1 : 0);
        result = 31 * result + (origin == null ? 0 : origin.hashCode());
        result = 31 * result + (isFailed ? 1 : 0);
        result = 31 * result + (nickName == null ? 0 : nickName.hashCode());
        result = 31 * result + recipients.hashCode();
        result = 31 * result + (html == null ? 0 : html.hashCode());
        // These three callbacks are hashed, but onClickSender is not, matching the fields equals
        // compares.
        result = 31 * result + (onClickReplyAll == null ? 0 : onClickReplyAll.hashCode());
        result = 31 * result + (onClickForward == null ? 0 : onClickForward.hashCode());
        result = 31 * result + (onClickReply == null ? 0 : onClickReply.hashCode());
        return result;
    }

    @Nullable
    @Override
    public String getOmniChannelConversationId() {
        return omniChannelConversationId;
    }

    @Nullable
    @Override
    public String getOmniChannelMessageId() {
        return omniChannelMessageId;
    }

    @Nullable
    @Override
    public ConversationMessageOrigin getOrigin() {
        return origin;
    }

    @NonNull
    @Override
    public List<RingoverApiResponse.AttachedFilesResponse> getOriginAttachedFiles() {
        return originAttachedFiles;
    }

    @Nullable
    @Override
    public String getSender() {
        return sender;
    }

    @Nullable
    @Override
    public Long getSenderId() {
        return senderId;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists the fields in the same order as equals, including the full message and html text;
        // callbacks print through their own toString.
        return "ConversationEmailMessageItemViewObject(" +
                "messageId=" + messageId +
                ", conversationId=" + conversationId +
                ", omniChannelMessageId=" + omniChannelMessageId +
                ", omniChannelConversationId=" + omniChannelConversationId +
                ", message=" + message +
                ", senderId=" + senderId +
                ", sender=" + sender +
                ", picture=" + picture +
                ", date=" + date +
                ", time=" + time +
                ", createDate=" + createDate +
                ", groupBy=" + groupBy +
                ", isSingleConversation=" + isSingleConversation +
                ", replyUser=" + replyUser +
                ", replyMsg=" + replyMsg +
                ", originAttachedFiles=" + originAttachedFiles +
                ", attachedFile=" + attachedFile +
                ", attachedFileSize=" + attachedFileSize +
                ", attachedFileName=" + attachedFileName +
                ", originReactions=" + originReactions +
                ", isModified=" + isModified +
                ", origin=" + origin +
                ", isFailed=" + isFailed +
                ", nickName=" + nickName +
                ", recipients=" + recipients +
                ", html=" + html +
                ", onClickReplyAll=" + onClickReplyAll +
                ", onClickForward=" + onClickForward +
                ", onClickReply=" + onClickReply +
                ')';
    }

    @Nullable
    @Override
    public String getTime() {
        return time;
    }

    @Override
    public boolean isSingleConversation() {
        return isSingleConversation;
    }

    @Override
    public void setAttachedFile(@Nullable String attachedFile) {
        // Writes only the local field; the superclass value is left as it was.
        this.attachedFile = attachedFile;
    }

    @Override
    public void setAttachedFileName(@Nullable String attachedFileName) {
        this.attachedFileName = attachedFileName;
    }

    @Override
    public void setAttachedFileSize(@Nullable Long attachedFileSize) {
        // Unlike setAttachedFile and setAttachedFileName, this updates the superclass as well as
        // the local field.
        super.setAttachedFileSize(attachedFileSize);
        this.attachedFileSize = attachedFileSize;
    }

    @Override
    public void setMessage(@Nullable String message) {
        // Writes only the local field, which getMessage here returns.
        this.message = message;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // instanceof also rejects null, and because the class is final a match means the other
        // object has exactly this type.
        if (!(o instanceof ConversationEmailMessageItemViewObject)) return false;

        ConversationEmailMessageItemViewObject objectVO = (ConversationEmailMessageItemViewObject) o;

        // Fields are checked in declaration order and the first mismatch returns false. Primitives
        // are compared with !=; the rest go through t0_2.b except origin.
        if (messageId != objectVO.messageId) return false;
        if (conversationId != objectVO.conversationId) return false;
        if (!t0_2.b(omniChannelMessageId, objectVO.omniChannelMessageId)) return false;
        if (!t0_2.b(omniChannelConversationId, objectVO.omniChannelConversationId))
            return false;
        if (!t0_2.b(message, objectVO.message)) return false;
        if (!t0_2.b(senderId, objectVO.senderId)) return false;
        if (!t0_2.b(sender, objectVO.sender)) return false;
        if (!t0_2.b(picture, objectVO.picture)) return false;
        if (!t0_2.b(date, objectVO.date)) return false;
        if (!t0_2.b(time, objectVO.time)) return false;
        if (!t0_2.b(createDate, objectVO.createDate)) return false;
        if (!t0_2.b(groupBy, objectVO.groupBy)) return false;
        if (isSingleConversation != objectVO.isSingleConversation) return false;
        if (!t0_2.b(replyUser, objectVO.replyUser)) return false;
        if (!t0_2.b(replyMsg, objectVO.replyMsg)) return false;
        if (!t0_2.b(originAttachedFiles, objectVO.originAttachedFiles)) return false;
        if (!t0_2.b(attachedFile, objectVO.attachedFile)) return false;
        if (!t0_2.b(attachedFileSize, objectVO.attachedFileSize)) return false;
        if (!t0_2.b(attachedFileName, objectVO.attachedFileName)) return false;
        if (!t0_2.b(originReactions, objectVO.originReactions)) return false;
        if (isModified != objectVO.isModified) return false;
        // origin is compared by reference rather than through t0_2.b.
        if (origin != objectVO.origin) return false;
        if (isFailed != objectVO.isFailed) return false;
        if (!t0_2.b(nickName, objectVO.nickName)) return false;
        if (!t0_2.b(recipients, objectVO.recipients)) return false;
        if (!t0_2.b(html, objectVO.html)) return false;
        // Two items that differ only in an attached callback instance compare unequal.
        if (!t0_2.b(onClickReplyAll, objectVO.onClickReplyAll)) return false;
        if (!t0_2.b(onClickForward, objectVO.onClickForward)) return false;
        return t0_2.b(onClickReply, objectVO.onClickReply);
    }
}
