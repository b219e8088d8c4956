/*
 * Immutable bundle of the three values one template send needs: the channel and the conversation
 * uuid as strings, plus the request body. The constructor stores them as given, nulls included.
 */
package app.params;

import com.rennotor.appcore.network.RingoverApiRequest;

/** A template sent into a channel conversation: the channel, the conversation uuid and the request. */
public final class PostChannelConversationTemplateParams {
    public final String channel;
    public final String uuid;
    public final RingoverApiRequest.ChannelConversationTemplateRequest request;

    public PostChannelConversationTemplateParams(String channel, String uuid, RingoverApiRequest.ChannelConversationTemplateRequest request) {
        this.channel = channel;
        this.uuid = uuid;
        this.request = request;
    }
}
