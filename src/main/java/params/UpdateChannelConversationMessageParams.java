/*
 * Carries the channel and conversation uuids as two strings of the same type, so only callers keep
 * their order. The request is held by reference rather than copied.
 */
package params;

import com.rennotor.appcore.network.RingoverApiRequest;

/** A channel conversation message to update; the request carries the message uuid. */
public final class UpdateChannelConversationMessageParams {
    public final String channelUuid;
    public final String conversationUuid;
    public final RingoverApiRequest.ChannelConversationPostMessageRequest request;

    public UpdateChannelConversationMessageParams(String channelUuid, String conversationUuid, RingoverApiRequest.ChannelConversationPostMessageRequest request) {
        this.channelUuid = channelUuid;
        this.conversationUuid = conversationUuid;
        this.request = request;
    }
}
