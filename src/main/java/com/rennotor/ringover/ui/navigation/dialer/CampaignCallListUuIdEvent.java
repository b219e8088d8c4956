package com.rennotor.ringover.ui.navigation.dialer;

import checks.Checks;

public final class CampaignCallListUuIdEvent extends PowerDialerEvent {

    public final String campaignCallListUuId;

    public CampaignCallListUuIdEvent(final String campaignCallListUuId) {
        super();
        // A null UUID is rejected here, when the event is created.
        Checks.checkParameterNotNull(campaignCallListUuId, "campaignCallListUuId");
        this.campaignCallListUuId = campaignCallListUuId;
    }
}
