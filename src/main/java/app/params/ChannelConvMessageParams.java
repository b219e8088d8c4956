/*
 * Immutable key of a channel, a conversation UUID and a message UUID, where equality and hashing
 * cover all three fields so that equal inputs match in maps and sets.
 */
package app.params;

import kotlin.jvm.internal.Intrinsics;

import format.MessageFormatter;

public final class ChannelConvMessageParams {

    public final String channel;

    public final String conversationUuid;

    public final String messageUuid;

    /**
     * Each argument goes through Kotlin's non-null check and throws on null, which lets hashCode
     * dereference every field without testing it.
     */
    public ChannelConvMessageParams(String channel, String convUuid, String msgUuid) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(convUuid, "convUuid");
        Intrinsics.checkNotNullParameter(msgUuid, "msgUuid");
        this.channel = channel;
        this.conversationUuid = convUuid;
        this.messageUuid = msgUuid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelConvMessageParams)) {
            return false;
        }
        ChannelConvMessageParams channelConvMessageParams = (ChannelConvMessageParams) other;
        // All three fields must be equal under null-aware equals, and the first mismatch
        // short-circuits the rest.
        if (Intrinsics.areEqual(this.channel, channelConvMessageParams.channel) && Intrinsics.areEqual(this.conversationUuid, channelConvMessageParams.conversationUuid) && Intrinsics.areEqual(this.messageUuid, channelConvMessageParams.messageUuid)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, so it stays consistent with equals, which compares the
        // same three.
        return this.messageUuid.hashCode() + android.support.v4.media.HashCodeHelper.combine(this.conversationUuid, this.channel.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Renders as Params(channel=..., convUuid=..., msgUuid=...), with the message UUID and the
        // closing parenthesis passed to the formatter helper.
        return MessageFormatter.complete(new StringBuilder("Params(channel=").append(this.channel).append(", convUuid=").append(this.conversationUuid)
                .append(", msgUuid="), this.messageUuid, ")");
    }
}
