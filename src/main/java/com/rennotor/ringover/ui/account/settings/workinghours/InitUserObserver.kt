/*
 * Observer for the user value: once a UserResponse arrives, it calls onAddClicked on the dialog's
 * viewModel.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import com.rennotor.appcore.network.RingoverApiResponse

internal class InitUserObserver(private val dialog: WorkingHoursTimeSlotDialog) :
    (Any) -> Unit {

    override fun invoke(user: Any) {
        // A value of any other type throws ClassCastException before onAddClicked runs.
        user as RingoverApiResponse.UserResponse
        dialog.viewModel.onAddClicked()
    }
}
