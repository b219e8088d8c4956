/*
 * Holds what every thread row shares: identifiers, text and sender, date strings and the creation
 * Date, reply data, the attachment and reaction lists as received, and one current attachment. It
 * also holds display state that only setters change: position in a run, the bubble flag, the
 * single-conversation flag and the failed flag, plus the click handlers. The values from the API
 * are mostly final. The text, reply, current attachment and flags can be changed in place on an
 * existing row. Several getters are aliases that read through other overridable getters rather
 * than the fields, so a subclass override also changes the alias.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse.AttachedFilesResponse;
import com.rennotor.appcore.network.RingoverApiResponse.ConversationMessageReactionResponse;

import java.util.Collections;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Date;
import java.util.List;

/**
 * One row of a conversation thread: a message in or out, a day header or a backend notification.
 * The subclasses may keep their own copies of these values and override the getters. The last
 * constructor argument is the defaults mask of the Kotlin constructor; a list left null by it
 * becomes an empty list.
 */
public abstract class ConversationMessageItemViewObject {

    /**
     * Where a message comes from: the team chat, SMS, a group, or an outside channel. The channels
     * are named as the API names them, with '_' for its '-' ("GOOGLE-REVIEW").
     */
    public enum ConversationMessageOrigin {
        Internal,
        External,
        Collaborative,
        MESSENGER,
        INSTAGRAM,
        WHATSAPP,
        GOOGLE_REVIEW
    }

    /** Place of a bubble in a run of messages by one author. */
    public enum ConversationMessagePosition {
        Start,
        Middle,
        End
    }

    private final long messageId;
    private final long conversationId;
    private final String omniChannelMessageId;
    private final String omniChannelConversationId;
    private String message;
    private final Long senderId;
    private final String sender;
    private final String picture;
    private final String date;
    private final String time;
    /**
     * Kept as a Date beside the date and time strings. The strings are stored as given and are not
     * derived from it here.
     */
    private final Date createDate;
    private final String groupBy;
    /**
     * Not final: the In and Out constructors always pass false, and the real value can only arrive
     * later through setSingleConversation.
     */
    private boolean isSingleConversation;
    private String replyUser;
    private String replyMsg;
    /**
     * Never null after construction: a null argument becomes Collections.emptyList(), which is
     * immutable. Callers can iterate it without a null check but cannot add to it.
     */
    private final List<AttachedFilesResponse> originAttachedFiles;
    /**
     * The one attachment this row shows, kept apart from originAttachedFiles. Its URL, size and
     * name each have a setter, while the received list stays unchanged.
     */
    private String attachedFile;
    private Long attachedFileSize;
    private String attachedFileName;
    /**
     * Never null after construction, for the same reason as originAttachedFiles.
     */
    private final List<ConversationMessageReactionResponse> originReactions;
    private boolean isModified;
    private final ConversationMessageOrigin origin;
    /**
     * Mutable, so a row can be flagged as failed, or cleared again, without being rebuilt.
     */
    private boolean isFailed;
    /**
     * Every new row starts as Start until setPosition is called.
     */
    private ConversationMessagePosition position = ConversationMessagePosition.Start;
    private boolean bubble;
    /**
     * Raw Kotlin function types; all four handlers start null and are only set through their
     * setters.
     */
    private Function1 onClickLink;
    private Function0 onLongClickMessage;
    private Function1 onClickFile;
    private Function0 onClickImage;

    /**
     * Only the two lists are normalised here. Every other reference argument, including origin and
     * createDate, is stored as given and may be null.
     */
    public ConversationMessageItemViewObject(long messageId, long conversationId, String omniChannelMessageId, String omniChannelConversationId, String message, Long senderId, String sender, String picture, String date, String time, Date createDate, String groupBy, boolean isSingleConversation, String replyUser, String replyMsg, List<AttachedFilesResponse> originAttachedFiles, String attachedFile, Long attachedFileSize, String attachedFileName, List<ConversationMessageReactionResponse> originReactions, boolean isModified, ConversationMessageOrigin origin, boolean isFailed, int defaultsMask) {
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
        this.originAttachedFiles = originAttachedFiles != null ? originAttachedFiles : Collections.emptyList();
        this.attachedFile = attachedFile;
        this.attachedFileSize = attachedFileSize;
        this.attachedFileName = attachedFileName;
        this.originReactions = originReactions != null ? originReactions : Collections.emptyList();
        this.isModified = isModified;
        this.origin = origin;
        this.isFailed = isFailed;
    }

    /** A copy with the same values, used to show each further attached file as its own row. */
    public abstract ConversationMessageItemViewObject copy();

    public long getMessageId() {
        return this.messageId;
    }

    public long getConversationId() {
        return this.conversationId;
    }

    public String getOmniChannelMessageId() {
        return this.omniChannelMessageId;
    }

    public String getOmniChannelConversationId() {
        return this.omniChannelConversationId;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getSenderId() {
        return this.senderId;
    }

    /** The author, compared between neighbours to chain bubbles. */
    public Long getUserId() {
        // Goes through getSenderId rather than the field, so a subclass that overrides getSenderId
        // changes the author used here too.
        return getSenderId();
    }

    public String getSender() {
        return this.sender;
    }

    public String getPicture() {
        return this.picture;
    }

    public String getDate() {
        return this.date;
    }

    public String getTime() {
        return this.time;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public String getGroupBy() {
        return this.groupBy;
    }

    /** The day the rows are grouped under, behind a date header. */
    public String getDayKey() {
        // Reads through getGroupBy, so an override of that getter also moves the row to another
        // day.
        return getGroupBy();
    }

    public boolean isSingleConversation() {
        return this.isSingleConversation;
    }

    public void setSingleConversation(boolean isSingleConversation) {
        this.isSingleConversation = isSingleConversation;
    }

    public String getReplyUser() {
        return this.replyUser;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }

    public String getReplyMsg() {
        return this.replyMsg;
    }

    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }

    public List<AttachedFilesResponse> getOriginAttachedFiles() {
        return this.originAttachedFiles;
    }

    public List<AttachedFilesResponse> getAttachedFiles() {
        // Same object as getOriginAttachedFiles, so it is never null.
        return getOriginAttachedFiles();
    }

    public String getAttachedFile() {
        return this.attachedFile;
    }

    public void setAttachedFile(String attachedFile) {
        this.attachedFile = attachedFile;
    }

    public String getAttachedFileUrl() {
        // Alias of getAttachedFile; setAttachedFileUrl writes the same field through
        // setAttachedFile.
        return getAttachedFile();
    }

    public void setAttachedFileUrl(String url) {
        setAttachedFile(url);
    }

    public Long getAttachedFileSize() {
        return this.attachedFileSize;
    }

    public void setAttachedFileSize(Long attachedFileSize) {
        this.attachedFileSize = attachedFileSize;
    }

    public String getAttachedFileName() {
        return this.attachedFileName;
    }

    public void setAttachedFileName(String attachedFileName) {
        this.attachedFileName = attachedFileName;
    }

    public List<ConversationMessageReactionResponse> getOriginReactions() {
        return this.originReactions;
    }

    public boolean isModified() {
        return this.isModified;
    }

    public void setModified(boolean isModified) {
        this.isModified = isModified;
    }

    public ConversationMessageOrigin getOrigin() {
        return this.origin;
    }

    public boolean isFailed() {
        return this.isFailed;
    }

    public void setFailed(boolean isFailed) {
        this.isFailed = isFailed;
    }

    public ConversationMessagePosition getPosition() {
        return this.position;
    }

    public void setPosition(ConversationMessagePosition position) {
        this.position = position;
    }

    public boolean isBubble() {
        return this.bubble;
    }

    public void setBubble(boolean bubble) {
        this.bubble = bubble;
    }

    public Function1 getOnClickLink() {
        return this.onClickLink;
    }

    public void setOnClickLink(Function1 onClickLink) {
        this.onClickLink = onClickLink;
    }

    public Function0 getOnLongClickMessage() {
        return this.onLongClickMessage;
    }

    public void setOnLongClickMessage(Function0 onLongClickMessage) {
        this.onLongClickMessage = onLongClickMessage;
    }

    /** The long-click handler as the row's listener takes it, or null when none is set. */
    public Function0 getOnLongClick() {
        Function0 action = this.onLongClickMessage;
        // The method reference is bound to the handler held when this getter runs. A later
        // setOnLongClickMessage therefore does not change a wrapper already handed out, and each
        // call returns a new wrapper.
        return action == null ? null : action::invoke;
    }

    public Function1 getOnClickFile() {
        return this.onClickFile;
    }

    public void setOnClickFile(Function1 onClickFile) {
        this.onClickFile = onClickFile;
    }

    public Function0 getOnClickImage() {
        return this.onClickImage;
    }

    public void setOnClickImage(Function0 onClickImage) {
        this.onClickImage = onClickImage;
    }
}
