/*
 * Success handler for team standards: converts them into ivrContacts, then either reloads contacts
 * or finalizes the converted list.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R

internal class IvrContactsViewModelImplGetIvrContactsStandards(
    private val viewModel: IvrContactsViewModel,
    private val intervalTeamInMinutes: Long,
    private val fromSearchContacts: Boolean
) : (RingoverApiResponse.TeamStandardsResponse) -> Unit {


    override fun invoke(response: RingoverApiResponse.TeamStandardsResponse) {

        viewModel.ivrContacts = IvrContactsViewModel.toContactResponses(viewModel, response.standards)
        // Reloads only for a search call whose interval, truncated to Int, is at or below
        // default_long_cache_ttl; with a TTL of 60, 30 reloads but 90 finalizes.
        if (intervalTeamInMinutes.toInt() <= viewModel.context.resources.getInteger(R.integer.default_long_cache_ttl) && fromSearchContacts)
            viewModel.loadContacts(false)
        else {
            // A null conversion result skips finalizing entirely.
            viewModel.ivrContacts?.also {
                viewModel.finalizeContacts(it)
            }
        }

    }

}
