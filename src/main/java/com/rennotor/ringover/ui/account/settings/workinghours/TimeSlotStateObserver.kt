/*
 * Applies a TimeSlotState to the dialog: it sets the visibility of the delete button, summaries
 * and pickers, then, for each non-null bound, fills the hour and minute pickers and the summary
 * text.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import androidx.core.view.isVisible
import java.util.Date

internal class TimeSlotStateObserver(private val dialog: WorkingHoursTimeSlotDialog) :
    (Any) -> Unit {

    override fun invoke(state: Any) {
        state as TimeSlotState
        dialog.binding.chooseWorkingHoursTimeSlotDeleteBtn.isVisible = state.isDeleteBtnVisible
        dialog.binding.fromTimePickerSummup.isVisible = state.isFromTimeTextVisible
        dialog.binding.fromTimePicker.isVisible = state.isFromTimePickerVisible
        dialog.binding.toTimePickerSummup.isVisible = state.isToTimeTextVisible
        dialog.binding.toTimePicker.isVisible = state.isToTimePickerVisible

        // Bounds are counted in minutes: 570 gives hour picker 9, remainder 30 and minute picker
        // 30 / 15 = 2, while zero or negative values show 0.
        state.fromTimeValue?.toInt()?.let { from: Int ->
            dialog.binding.fromHourPicker.value = if (from > 0) (from / 60) else 0
            val temp = (if (from > 0) (from - ((from / 60) * 60)) else 0)
            // A positive remainder becomes a quarter-hour index, with integer division dropping
            // the rest, so 50 becomes 3; a zero remainder gives index 0.
            if (temp > 0) {
                dialog.binding.fromMinutePicker.value = (if (from > 0) from - ((from / 60) * 60) else 0) / 15
            } else {
                dialog.binding.fromMinutePicker.value = if (from > 0) from - ((from / 60) * 60) else 0
            }
            // Minutes become milliseconds, for example 570 * 60 * 1000 = 34,200,000, and are
            // wrapped in a Date for timeFormat.
            dialog.binding.fromTimePickerSummup.text = dialog.timeFormat.format(Date((from * 60 * 1000).toLong()))
        }
        // The to bound goes through the same hour, quarter-hour and summary steps as the from
        // bound.
        state.toTimeValue?.toInt()?.let { to: Int ->
            dialog.binding.toHourPicker.value = if (to > 0) (to / 60) else 0
            val temp = (if (to > 0) (to - ((to / 60) * 60)) else 0)
            if (temp > 0) {
                dialog.binding.toMinutePicker.value = (if (to > 0) to - ((to / 60) * 60) else 0) / 15
            } else {
                dialog.binding.toMinutePicker.value = if (to > 0) to - ((to / 60) * 60) else 0
            }
            dialog.binding.toTimePickerSummup.text =
                dialog.timeFormat.format(Date((to * 60 * 1000).toLong()))
        }
    }
}
