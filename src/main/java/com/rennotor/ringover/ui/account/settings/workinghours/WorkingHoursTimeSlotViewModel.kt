/*
 * View model of the time-slot sheet. init copies the day's slots and the edited slot once. After
 * that, start and end track every picker change in minutes, and the state object drives the two
 * pickers and their texts. Save, delete and cancel each end in one event for the sheet's event
 * observer.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import com.rennotor.ringover.R

/**
 * Edits one time slot of a day (minutes since midnight). The day's other slots are handed in so
 * that a save or a delete can give back the whole new list of the day.
 */
open class WorkingHoursTimeSlotViewModel(private val context: Context) : ViewModel() {
    val state = d0_2<TimeSlotState>()
    val events = d0_2<WorkingHoursState>()

    private var scheduleItems: List<ScheduleItem> = emptyList()
    private var editedItem: ScheduleItem? = null
    /**
     * Kept apart from the state so a save works even before any state exists. Null means no time
     * has been chosen yet.
     */
    private var start: Int? = null
    private var end: Int? = null

    /** editedItem is null for a new slot. */
    fun init(scheduleItems: List<ScheduleItem>, editedItem: ScheduleItem?) {
        this.scheduleItems = scheduleItems
        this.editedItem = editedItem
        start = editedItem?.start
        end = editedItem?.end
    }

    /** Publishes the first state once the user is known; delete shows only for an existing slot. */
    fun onAddClicked() {
        state.i(TimeSlotState(start, end, editedItem != null))
    }

    fun onFromTimeClicked() = update { s ->
        s.isFromTimePickerVisible = !s.isFromTimePickerVisible
        s.isFromTimeTextVisible = true
        s.isToTimePickerVisible = false
        // The first time it opens, the start picker starts at 0, midnight, and opening it always
        // closes the end picker.
        if (s.fromTimeValue == null) { s.fromTimeValue = 0; start = 0 }
    }

    fun onToTimeClicked() = update { s ->
        s.isToTimePickerVisible = !s.isToTimePickerVisible
        s.isToTimeTextVisible = true
        s.isFromTimePickerVisible = false
        // The end picker opens at the chosen start, or at 0. With start at 540 the end is also
        // 540, which a save rejects until the end is moved later.
        if (s.toTimeValue == null) { s.toTimeValue = start ?: 0; end = s.toTimeValue }
    }

    fun onFromTimeChanged(minutes: Int) = update { s -> s.fromTimeValue = minutes; start = minutes }

    fun onToTimeChanged(minutes: Int) = update { s -> s.toTimeValue = minutes; end = minutes }

    /** Cancel: the day is left as loaded. */
    fun loadDay() {
        events.i(CancelEvent)
    }

    /** Save: the slot must start before it ends and overlap no other slot of the day. */
    fun loadSchedule() {
        val from = start
        val to = end
        // Both times must be set, with start strictly before end. Both 540 to 540 and 1020 back to
        // 540 are errors.
        if (from == null || to == null || from >= to) {
            events.i(ErrorMessageEvent(context.getString(R.string.settings_working_hours_invalid_slot)))
            return
        }
        // Slots are compared by identity, so the edited slot is removed even when another slot has
        // the same times.
        val others = scheduleItems.filter { it !== editedItem }
        // The overlap test is half-open. 540–600 passes against an existing 600–660 because 600 <
        // 600 is false, while 540–620 fails.
        if (others.any { from < it.end && it.start < to }) {
            events.i(ErrorMessageEvent(context.getString(R.string.settings_working_hours_overlapping_slot)))
            return
        }
        // The replacement keeps the edited slot's onClickItem, and a new slot gets null.
        val items = ArrayList(others + ScheduleItem(from, to, editedItem?.onClickItem))
        items.sortBy { it.start }
        events.i(ScheduleItemsLoaded(items))
    }

    /** Delete: the day keeps its other slots. */
    fun resetDay() {
        // With no edited slot nothing is filtered out, so the day's list comes back with the same
        // slots.
        events.i(ScheduleItemsLoaded(ArrayList(scheduleItems.filter { it !== editedItem })))
    }

    private fun update(change: (TimeSlotState) -> Unit) {
        // Without a state yet, one is built from start and end. The change edits that object in
        // place before it goes back to state.
        val s = state.value ?: TimeSlotState(start, end, editedItem != null)
        change(s)
        state.i(s)
    }
}
