/*
 * Pairs a campaign's call list with its next-number response in one PowerDialerCampaignResult,
 * without checking or changing either value.
 */
package com.rennotor.ringover.business

import com.rennotor.appcore.network.RingoverApiResponse.PowerDialerCampaignCallListResponse
import com.rennotor.appcore.network.RingoverApiResponse.PowerDialerCampaignNumberResponse

/**
 * This is a stateless singleton, so one instance can serve every request. Its result is the type
 * that PowerDialerCampaignNextCallHandler reads both fields from.
 */
internal object PowerDialerCampaignCombiner : (PowerDialerCampaignCallListResponse, PowerDialerCampaignNumberResponse) -> PowerDialerCampaignResult {
    override fun invoke(
        campaignCallList: PowerDialerCampaignCallListResponse,
        campaignNextCall: PowerDialerCampaignNumberResponse
    ): PowerDialerCampaignResult {
        return PowerDialerCampaignResult(
            /* campaignCallList = */ campaignCallList,
            /* campaignNextCall = */ campaignNextCall
        )
    }
}
