/*
 * Required channel and UUID combined into a value type with field-wise equality and hashing.
 */
package app.params;

import kotlin.jvm.internal.Intrinsics;

import format.MessageFormatter;

public final class ChannelUuidRefParams {

    public final String channel;

    public final String uuid;

    /**
     * Both values throw on null before assignment, which guarantees the non-null fields used in
     * hashCode.
     */
    public ChannelUuidRefParams(String channel, String uuId) {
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
        // Equality requires this exact class, so equal strings held by a sibling params type do
        // not match.
        if (!(other instanceof ChannelUuidRefParams)) {
            return false;
        }
        ChannelUuidRefParams channelUuidRefParams = (ChannelUuidRefParams) other;
        if (Intrinsics.areEqual(this.channel, channelUuidRefParams.channel) && Intrinsics.areEqual(this.uuid, channelUuidRefParams.uuid)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, the empty channel and empty uuid both hash to 0, so the result is 0 + 0 *
        // 31 = 0.
        return this.uuid.hashCode() + (this.channel.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return MessageFormatter.complete(new StringBuilder("Params(channel=").append(this.channel).append(", uuId="), this.uuid, ")");
    }
}
