/*
 * Immutable row for one connected device: its name, a ready-to-show connected-since text and its
 * device type.
 */
package com.rennotor.ringover.ui.account.settings.connected;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedDeviceItem {

    public final String device;

    /**
     * Already localized elapsed-time text, such as an hours plural, or an empty string when the
     * device has no date; it is not a raw date.
     */
    public final String connectedSince;

    public final RingoverApiResponse.UserDeviceResponse.UserDeviceType type;

    public ConnectedDeviceItem(String device, String connectedSince, RingoverApiResponse.UserDeviceResponse.UserDeviceType type) {
        this.device = device;
        this.connectedSince = connectedSince;
        this.type = type;
    }

    /**
     * Two items are equal when both strings match null-safely and the enum types are the same
     * constant.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConnectedDeviceItem)) return false;
        ConnectedDeviceItem item = (ConnectedDeviceItem) other;
        if (!Intrinsics.areEqual(this.device, item.device)) return false;
        if (!Intrinsics.areEqual(this.connectedSince, item.connectedSince)) return false;
        return this.type == item.type;
    }

    /**
     * Combines the three fields with multiplier 31 and hashes null as 0, so items that equals
     * treats as equal also hash alike.
     */
    @Override
    public int hashCode() {
        int deviceHash = this.device == null ? 0 : this.device.hashCode();
        int connectedSinceHash = (deviceHash * 31) + (this.connectedSince == null ? 0 : this.connectedSince.hashCode());

        return (connectedSinceHash * 31) + (this.type != null ? this.type.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ItemState(device=" + this.device + ", connectedSince=" + this.connectedSince + ", type=" + this.type + ")";
    }
}
