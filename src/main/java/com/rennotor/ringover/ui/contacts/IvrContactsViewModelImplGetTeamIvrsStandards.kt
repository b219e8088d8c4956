/*
 * Completion handler for team IVRs: logs the response, then persists it to the cache under
 * TEAM_STANDARDS. It converts its standards into ivrContacts, then reloads or finalizes.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers

internal class IvrContactsViewModelImplGetTeamIvrsStandards(private val viewModel: IvrContactsViewModel,
    private val fromSearchContacts: Boolean):
    (RingoverApiResponse.TeamStandardsResponse) -> Unit {
    override fun invoke(it: RingoverApiResponse.TeamStandardsResponse) {
        Loggers.log.debug ("getTeamIvrs => completed: $it")
        CacheHelper.instance.persistObjectToPath(it, "TEAM_STANDARDS")
        viewModel.ivrContacts = IvrContactsViewModel.toContactResponses(viewModel, it.standards)

        // Unlike the IVR contacts handler, any search call reloads here regardless of interval,
        // while other calls finalize a non-null ivrContacts.
        if(fromSearchContacts)
            viewModel.loadContacts(false)
        else {
            viewModel.ivrContacts?.also {
                viewModel.finalizeContacts(it)
            }
        }

    }
}
