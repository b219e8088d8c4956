/*
 * Pairs a power dialer campaign call list with the next-call response as one value, with equality,
 * hashing and text built from both fields; neither may be null.
 */
package com.rennotor.ringover.business;

import com.rennotor.appcore.network.RingoverApiResponse;
import kotlin.jvm.internal.Intrinsics;

public final class PowerDialerCampaignResult {
    public final RingoverApiResponse.PowerDialerCampaignCallListResponse campaignCallList;
    public final RingoverApiResponse.PowerDialerCampaignNumberResponse campaignNextCall;

    /**
     * Both arguments are null-checked, so the fields stay non-null for the object's life and
     * hashCode can call them directly.
     */
    public PowerDialerCampaignResult(final RingoverApiResponse.PowerDialerCampaignCallListResponse campaignCallList, final RingoverApiResponse.PowerDialerCampaignNumberResponse campaignNextCall) {
        Intrinsics.checkNotNullParameter(campaignCallList, "campaignCallList");
        Intrinsics.checkNotNullParameter(campaignNextCall, "campaignNextCall");
        this.campaignCallList = campaignCallList;
        this.campaignNextCall = campaignNextCall;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PowerDialerCampaignResult)) {
            return false;
        } else {
            final PowerDialerCampaignResult powerDialerCampaignResult = (PowerDialerCampaignResult) other;
            final RingoverApiResponse.PowerDialerCampaignCallListResponse campaignCallList = powerDialerCampaignResult.campaignCallList;
            final RingoverApiResponse.PowerDialerCampaignCallListResponse campaignCallList2 = this.campaignCallList;
            // Two results are equal only when both the call list and the next-call response are
            // equal.
            return Intrinsics.areEqual(campaignCallList2, campaignCallList) && Intrinsics.areEqual(this.campaignNextCall, powerDialerCampaignResult.campaignNextCall);
        }
    }

    @Override
    public final int hashCode() {
        // For example, if campaignCallList hashes to 2 and campaignNextCall hashes to 5, the
        // result is 2 * 31 + 5 = 67. Order matters, so swapping the fields changes the hash; large
        // values wrap as int.
        return this.campaignNextCall.hashCode() + this.campaignCallList.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final RingoverApiResponse.PowerDialerCampaignCallListResponse campaignCallList = this.campaignCallList;
        final RingoverApiResponse.PowerDialerCampaignNumberResponse campaignNextCall = this.campaignNextCall;
        // Prints both fields under the label Result.
        return "Result(campaignCallList=" + campaignCallList + ", campaignNextCall=" + campaignNextCall + ")";
    }
}
