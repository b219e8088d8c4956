/*
 * Publishes a completed ContactResponse directly through the view model. Unlike the cached
 * team-members path, it does no id matching and has no fetch fallback.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.appcore.network.RingoverApiResponse
import kotlin.jvm.internal.Lambda

internal class ContactTeamResponseHandler(private val viewModel: InCallTeamContactBottomSheetDialogViewModelImpl) :
    Lambda<Unit>(1), (RingoverApiResponse.ContactResponse?) -> Unit {
    override fun invoke(response: RingoverApiResponse.ContactResponse?) {
        cc.c_2.a.a("getContactTeam => completed: $response")
        viewModel.publishContact(response!!)
    }
}
