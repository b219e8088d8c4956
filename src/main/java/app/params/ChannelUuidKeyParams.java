/*
 * Non-null channel and UUID pair with value equality, usable as a map or set key.
 */
package app.params;

import kotlin.jvm.internal.Intrinsics;

import format.MessageFormatter;

public final class ChannelUuidKeyParams {

    public final String channel;

    public final String uuid;

    /**
     * Both arguments throw on null, and this is the precondition hashCode relies on.
     */
    public ChannelUuidKeyParams(String channel, String uuId) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(uuId, "uuId");
        this.channel = channel;
        this.uuid = uuId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelUuidKeyParams)) {
            return false;
        }
        ChannelUuidKeyParams channelUuidKeyParams = (ChannelUuidKeyParams) other;
        // Both strings must be equal, and the order of comparison does not affect the result.
        if (Intrinsics.areEqual(this.channel, channelUuidKeyParams.channel) && Intrinsics.areEqual(this.uuid, channelUuidKeyParams.uuid)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, channel "a" (hash 97) and uuid "b" (hash 98) give 98 + 97 * 31 = 3105.
        return this.uuid.hashCode() + (this.channel.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return MessageFormatter.complete(new StringBuilder("Params(channel=").append(this.channel).append(", uuId="), this.uuid, ")");
    }
}
