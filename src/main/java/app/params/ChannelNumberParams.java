/*
 * Value key pairing a nullable channel with a long number; two instances are equal when the
 * channels match under null-aware equality and the numbers are identical.
 */
package app.params;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelNumberParams {

    public final String channel;
    public final long number;

    public ChannelNumberParams(String channel, long number) {
        this.channel = channel;
        this.number = number;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelNumberParams)) {
            return false;
        }
        ChannelNumberParams channelNumberParams = (ChannelNumberParams) other;
        if (Intrinsics.areEqual(this.channel, channelNumberParams.channel) && this.number == channelNumberParams.number) {
            return true;
        }
        return false;
    }

    /**
     * For example, a null channel with number 5 gives 0 * 31 + (5 ^ 0) = 5.
     */
    @Override
    public final int hashCode() {
        // The number is folded into an int as in Long.hashCode. A null channel hashes as 0.
        return ((this.channel == null ? 0 : this.channel.hashCode()) * 31) + (int) (this.number ^ (this.number >>> 32));
    }

    @Override
    public final String toString() {
        // The number is printed in decimal through string concatenation.
        return "Params(channel=" + this.channel + ", number=" + this.number + ")";
    }
}
