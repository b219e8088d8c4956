/*
 * Takes three final strings in the order channel, conversation, message. Because all three share a
 * type, swapped arguments still compile, so callers must keep that order.
 */
package params;

/** A channel conversation message to delete: the channel, the conversation uuid and the message uuid. */
public final class DeleteChannelConversationMessageParams {
    public final String channelUuid;
    public final String conversationUuid;
    public final String messageUuid;

    public DeleteChannelConversationMessageParams(String channelUuid, String conversationUuid, String messageUuid) {
        this.channelUuid = channelUuid;
        this.conversationUuid = conversationUuid;
        this.messageUuid = messageUuid;
    }
}
