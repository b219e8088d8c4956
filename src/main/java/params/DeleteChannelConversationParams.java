/*
 * Two final strings, channel id first and then the conversation uuid, set only by the constructor.
 */
package params;

/** A channel conversation to delete: the channel and the conversation uuid. */
public final class DeleteChannelConversationParams {
    public final String channelId;
    public final String uuid;

    public DeleteChannelConversationParams(String channelId, String uuid) {
        this.channelId = channelId;
        this.uuid = uuid;
    }
}
