/*
 * Click listener that ignores the clicked view and calls loadDay on the dialog's viewModel.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import android.view.View

internal class LoadDayClick(private val dialog: WorkingHoursTimeSlotDialog) : (View) -> Unit {

    override fun invoke(o: View) {
        dialog.viewModel.loadDay()
    }
}
