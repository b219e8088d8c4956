/*
 * Holds the campaign uuId that GetPowerDialerCampaignNextCallUseCase sends to the API, as a value
 * object compared by that uuId.
 */
package com.rennotor.appcore.business.call;

import kotlin.jvm.internal.Intrinsics;

public final class PowerDialerCampaignParams {
    public final String uuId;

    public PowerDialerCampaignParams(String uuId) {
        // Rejecting null at construction lets hashCode call uuId.hashCode without a guard.
        Intrinsics.checkNotNullParameter(uuId, "uuId");
        this.uuId = uuId;
    }

    public String toString() {
        return "Params(uuId=" + this.uuId + ")";
    }

    public int hashCode() {
        return this.uuId.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PowerDialerCampaignParams)) {
            return false;
        }
        return Intrinsics.areEqual(this.uuId, ((PowerDialerCampaignParams) other).uuId);
    }
}
