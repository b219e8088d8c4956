/*
 * Wraps one channel string as a value key whose equality, hash and text depend only on that
 * string, and two instances with null channels are equal.
 */
package app.params;

import kotlin.jvm.internal.Intrinsics;

import format.MessageFormatter;

public final class ChannelKeyParams {

    public final String channel;

    /**
     * The constructor does no null check, so null is a valid channel.
     */
    public ChannelKeyParams(String channel) {
        this.channel = channel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Being a separate type, it never equals another params class that holds the same channel.
        if (!(other instanceof ChannelKeyParams)) {
            return false;
        }
        ChannelKeyParams channelKeyParams = (ChannelKeyParams) other;
        if (Intrinsics.areEqual(this.channel, channelKeyParams.channel)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns 0 for a null channel, which the constructor accepts.
        return this.channel == null ? 0 : this.channel.hashCode();
    }

    @Override
    public final String toString() {
        // The channel, which may be null, is handed to the formatter helper together with the
        // closing parenthesis.
        return MessageFormatter.complete(new StringBuilder("Params(channel="), this.channel, ")");
    }
}
