package com.rennotor.ringover.ui.conversations.omnichannel.email;

/**
 * Opens the reply form for a message of the thread; replyType is TYPE_REPLY or TYPE_REPLY_ALL.
 */
public final class ReplyEvent {
    public final String conversationUuid;
    public final String messageUuid;
    public final String replyType;

    public ReplyEvent(String conversationUuid, String messageUuid, String replyType) {
        this.conversationUuid = conversationUuid;
        this.messageUuid = messageUuid;
        this.replyType = replyType;
    }
}
