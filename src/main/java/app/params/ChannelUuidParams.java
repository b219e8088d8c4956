/*
 * Holds a channel and a UUID, both required non-null, compared and hashed by value.
 */
package app.params;

import kotlin.jvm.internal.Intrinsics;

import format.MessageFormatter;

public final class ChannelUuidParams {

    public final String channel;

    public final String uuid;

    /**
     * A null in either argument throws at construction, so no instance ever holds a null field.
     */
    public ChannelUuidParams(String channel, String uuId) {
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
        if (!(other instanceof ChannelUuidParams)) {
            // A different params class with identical fields is still not equal, since the type
            // must match exactly.
            return false;
        }
        ChannelUuidParams channelUuidParams = (ChannelUuidParams) other;
        if (Intrinsics.areEqual(this.channel, channelUuidParams.channel) && Intrinsics.areEqual(this.uuid, channelUuidParams.uuid)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result is uuid hash plus 31 times the channel hash, so channel "a" with uuid "b"
        // gives 3105.
        return this.uuid.hashCode() + (this.channel.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return MessageFormatter.complete(new StringBuilder("Params(channel=").append(this.channel).append(", uuId="), this.uuid, ")");
    }
}
