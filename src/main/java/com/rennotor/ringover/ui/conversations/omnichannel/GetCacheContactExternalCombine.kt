package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Logger

/**
 * Get Cache Contact External combine function of New Channel Conversation viewmodel impl extension
 */
internal object GetCacheContactExternalCombine : (
    RingoverApiResponse.TeamSocialServicesResponse,
    List<RingoverApiResponse.ContactResponse>
) -> TeamSocialData {

    /**
     * Combine social services & external contacts into a single TeamSocialData
     *
     * @param socialServices Social services of the team
     * @param externalContacts List of external contacts
     * @return Combination of both
     */
    override fun invoke(
        socialServices: RingoverApiResponse.TeamSocialServicesResponse,
        externalContacts: List<RingoverApiResponse.ContactResponse>
    ): TeamSocialData {
        // Both inputs are logged before pairing so the cached values can be compared with the
        // combined result.
        Logger.tree.debug("getExternalContacts => socialServices: $socialServices")
        Logger.tree.debug("getExternalContacts => externalContacts: $externalContacts")
        return TeamSocialData(socialServices, externalContacts)
    }
}
