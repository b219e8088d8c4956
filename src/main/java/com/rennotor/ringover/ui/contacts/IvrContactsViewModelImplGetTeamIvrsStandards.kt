package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers

internal class IvrContactsViewModelImplGetTeamIvrsStandards(private val viewModel: IvrContactsViewModelImpl,
    private val fromSearchContacts: Boolean):
    (RingoverApiResponse.TeamStandardsResponse) -> Unit {
    override fun invoke(it: RingoverApiResponse.TeamStandardsResponse) {
        Loggers.log.debug ("getTeamIvrs => completed: $it")
        // The response is persisted under TEAM_STANDARDS before conversion, so it is stored even
        // if conversion fails.
        CacheHelper.instance.persistObjectToPath(it, "TEAM_STANDARDS")
        viewModel.cachedIvrContacts = viewModel.toContacts(it.standards)

        // Unlike the IVR contacts path, a search always triggers a reload, with no TTL check.
        if(fromSearchContacts)
            viewModel.loadContacts(fromSearchContacts = false)
        else {
            viewModel.cachedIvrContacts?.also {
                viewModel.finalizeContacts(it)
            }
        }

    }
}
