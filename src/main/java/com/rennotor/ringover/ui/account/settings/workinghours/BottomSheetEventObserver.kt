/*
 * Routes each WorkingHoursState event: errors show a toast, cancel closes the dialog, and loaded
 * schedule items are saved before the dialog closes.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import utils.ToastUtils

internal class BottomSheetEventObserver(private val dialog: WorkingHoursTimeSlotDialog) :
    (Any) -> Unit {

    override fun invoke(event: Any) {
        when (val e = event as WorkingHoursState) {
            is ErrorMessageEvent -> ToastUtils.showToast(dialog.requireContext(), e.message)
            is CancelEvent -> dialog.dismiss()
            is ScheduleItemsLoaded -> {
                // If helper is null nothing is saved, yet the dialog still closes.
                dialog.helper?.let { it.fragment.viewModel.saveDayPlanning(e.scheduleItems) }
                dialog.dismiss()
            }
        }
    }
}
