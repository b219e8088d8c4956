/*
 * Bundles a channel, a UUID and a post-message request into a value key; the request takes part in
 * equality and hashing through its own equals and hashCode.
 */
package app.params;

import com.rennotor.appcore.network.RingoverApiRequest;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelPostMessageParams {

    public final String channel;

    public final String uuid;

    public final RingoverApiRequest.ChannelConversationPostMessageRequest request;

    /**
     * All three arguments are null-checked, which lets hashCode dereference every field directly.
     */
    public ChannelPostMessageParams(String channel, String uuId, RingoverApiRequest.ChannelConversationPostMessageRequest request) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(uuId, "uuId");
        Intrinsics.checkNotNullParameter(request, "request");
        this.channel = channel;
        this.uuid = uuId;
        this.request = request;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelPostMessageParams)) {
            return false;
        }
        ChannelPostMessageParams channelPostMessageParams = (ChannelPostMessageParams) other;
        // Two keys with the same channel and UUID but different request contents are not equal.
        if (Intrinsics.areEqual(this.channel, channelPostMessageParams.channel) && Intrinsics.areEqual(this.uuid, channelPostMessageParams.uuid) && Intrinsics.areEqual(this.request, channelPostMessageParams.request)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode() + android.support.v4.media.HashCodeHelper.combine(this.uuid, this.channel.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // The request appears through its own toString.
        return "Params(channel=" + this.channel + ", uuId=" + this.uuid + ", request=" + this.request + ")";
    }
}
