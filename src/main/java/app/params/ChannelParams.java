/*
 * Holds one nullable channel string as a value object, with equality, hash and string form all
 * derived from it alone.
 */
package app.params;

import kotlin.jvm.internal.Intrinsics;

import format.MessageFormatter;

public final class ChannelParams {

    public final String channel;

    public ChannelParams(String channel) {
        this.channel = channel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because of the instanceof check, it never equals an instance of a different params class
        // that holds the same channel.
        if (!(other instanceof ChannelParams)) {
            return false;
        }
        if (Intrinsics.areEqual(this.channel, ((ChannelParams) other).channel)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns 0 when channel is null, as equals tolerates null.
        return this.channel == null ? 0 : this.channel.hashCode();
    }

    @Override
    public final String toString() {
        // A null channel prints as null, passed to the formatter helper with the closing
        // parenthesis.
        return MessageFormatter.complete(new StringBuilder("Params(channel="), this.channel, ")");
    }
}
