/*
 * Pairs a nullable channel with a HashMap and compares both by value, so two instances holding
 * equal maps are equal even when the map objects differ.
 */
package app.params;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ChannelMapParams {

    public final String channel;
    /**
     * Only the reference is stored, so changing the map's contents after construction changes the
     * results of equals and hashCode.
     */
    public final HashMap map;

    public ChannelMapParams(String channel, HashMap map) {
        this.channel = channel;
        this.map = map;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelMapParams)) {
            return false;
        }
        ChannelMapParams channelMapParams = (ChannelMapParams) other;
        if (Intrinsics.areEqual(this.channel, channelMapParams.channel) && Intrinsics.areEqual(this.map, channelMapParams.map)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The map must be non-null here; a null channel hashes as 0. The constructor checks neither.
        return this.map.hashCode() + ((this.channel == null ? 0 : this.channel.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // The map is printed with HashMap's own toString, so entries appear in the map's iteration
        // order.
        return "Params(channel=" + this.channel + ", map=" + this.map + ")";
    }
}
