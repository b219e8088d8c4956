/*
 * Dialer event that carries a campaign call list UUID; the constructor throws on null, so the
 * final field always holds a non-null string.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignCallListUuIdEvent extends PowerDialerEvent {

    public final String campaignCallListUuId;

    public CampaignCallListUuIdEvent(final String campaignCallListUuId) {
        super();
        Intrinsics.checkNotNullParameter(campaignCallListUuId, "campaignCallListUuId");
        this.campaignCallListUuId = campaignCallListUuId;
    }
}
