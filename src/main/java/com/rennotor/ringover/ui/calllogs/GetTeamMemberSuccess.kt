/*
 * Sets processedUserName on the current CallLogState2 to the member's formattedCompany, changing
 * that object in place, then passes it back to stateLiveData.i; a state of any other type is left
 * alone.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import app.logging.Loggers

class GetTeamMemberSuccess(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (ContactResponse) -> Unit {

    override fun invoke(data: ContactResponse) {
        Loggers.multiLogger
            .debug("getTeamMember => getTeamMemberUseCase: $data")

        (viewModel.stateLiveData.value as? CallLogState2)?.apply {
            processedUserName = data.name?.formattedCompany
        }?.let { viewModel.stateLiveData.i(it) }
    }
}
