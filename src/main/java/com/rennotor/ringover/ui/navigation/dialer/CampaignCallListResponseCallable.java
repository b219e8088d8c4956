/*
 * Callable that returns a campaign call list response stored at construction. The campaign lookup
 * in the view model wraps it in an Observable, so a cached response arrives through the same
 * background and main-thread scheduling as a fetched one.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import kotlin.jvm.internal.Intrinsics;
import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.concurrent.Callable;

public final class CampaignCallListResponseCallable implements Callable {
    public final int index;
    public final RingoverApiResponse.PowerDialerCampaignCallListResponse response;

    public CampaignCallListResponseCallable(final RingoverApiResponse.PowerDialerCampaignCallListResponse powerDialerCampaignCallListResponse, final int index) {
        this.index = index;
        this.response = powerDialerCampaignCallListResponse;
    }

    @Override
    public final Object call() {
        int index = this.index;
        final RingoverApiResponse.PowerDialerCampaignCallListResponse response = this.response;
        // Index 0 and any other value return the same response after the same not-null check.
        switch (index)
        {
            case 0:
            {
                Intrinsics.checkNotNullParameter(response, "$it");
                return response;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(response, "$it");
                return response;
            }
        }
    }
}
