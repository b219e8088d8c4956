/*
 * Value key made of an optional channel, a UUID and a last-message UUID. Equals compares all three
 * fields and hashCode mixes all three, so equal instances hash alike.
 */
package app.params;

import kotlin.jvm.internal.Intrinsics;

import format.MessageFormatter;

public final class ChannelLastMessageParams {

    public final String channel;

    public final String uuid;

    public final String lastMessageUuid;

    /**
     * A null channel is accepted here, and hashCode treats it as 0. equals still
     * works because areEqual handles null.
     */
    public ChannelLastMessageParams(String channel, String uuId, String lastMessageUuId) {
        // Only the two UUIDs are checked, and a null in either one throws before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(uuId, "uuId");
        Intrinsics.checkNotNullParameter(lastMessageUuId, "lastMessageUuId");
        this.channel = channel;
        this.uuid = uuId;
        this.lastMessageUuid = lastMessageUuId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelLastMessageParams)) {
            return false;
        }
        ChannelLastMessageParams channelLastMessageParams = (ChannelLastMessageParams) other;
        // The fields are compared in declaration order, and the first mismatch ends the
        // comparison.
        if (Intrinsics.areEqual(this.channel, channelLastMessageParams.channel) && Intrinsics.areEqual(this.uuid, channelLastMessageParams.uuid) && Intrinsics.areEqual(this.lastMessageUuid, channelLastMessageParams.lastMessageUuid)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the channel hash is guarded against null, while both UUIDs are dereferenced
        // directly on the strength of the constructor checks.
        return this.lastMessageUuid.hashCode() + android.support.v4.media.HashCodeHelper.combine(this.uuid, (this.channel == null ? 0 : this.channel.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        // Labels follow the constructor parameter names uuId and lastMessageUuId.
        return MessageFormatter.complete(new StringBuilder("Params(channel=").append(this.channel).append(", uuId=").append(this.uuid)
                .append(", lastMessageUuId="), this.lastMessageUuid, ")");
    }
}
