/*
 * Immutable pair of a channel uuid and the body for a new conversation in it; neither is checked,
 * so null is stored as given.
 */
package app.params;

import com.rennotor.appcore.network.RingoverApiRequest;

/** A new channel conversation: the channel it opens in and the request. */
public final class CreateChannelConversationParams {
    public final String channelUuid;
    public final RingoverApiRequest.ChannelNewConversationRequest request;

    public CreateChannelConversationParams(String channelUuid, RingoverApiRequest.ChannelNewConversationRequest request) {
        this.channelUuid = channelUuid;
        this.request = request;
    }
}
