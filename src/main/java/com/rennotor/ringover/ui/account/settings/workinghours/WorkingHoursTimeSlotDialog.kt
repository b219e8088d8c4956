/*
 * Bottom sheet for one slot of a day. The opener sets helper, scheduleItems and editedItem, and
 * the sheet's view model copies them once in onCreate and owns all editing from then on.
 * onCreateView packs the layout's views into a RedirectItemBinding, and the extension properties
 * at the end give those generic fields their time-slot meaning. onViewCreated sets up the hour and
 * quarter pickers and wires each picker and button to a small listener object holding this sheet.
 * It also observes the view model's state and events and the user repository, all tied to the
 * view's lifecycle.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.binding.RedirectItemBinding
import com.google.android.material.button.MaterialButton
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.dialogs.BaseBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Bottom sheet that edits one time slot of a day: a start and an end, each picked as an hour and
 * a quarter. The binding is the time-slot form of RedirectItemBinding (see the extension
 * properties below for which field holds which view).
 */
class WorkingHoursTimeSlotDialog : BaseBottomSheet() {

    /** The day screen that opened the sheet; its view model takes the day's new slots. */
    interface Host {
        val viewModel: WorkingHoursForDaySettingsViewModel
    }

    /**
     * Wraps the host. The day screen's event observer builds it from the fragment itself before
     * passing the sheet on.
     */
    class Helper(val fragment: Host)

    /**
     * These fields are plain and not saved in the arguments bundle. After the sheet is recreated
     * they fall back to null and an empty list, and only the view model still holds the slot data.
     */
    var helper: Helper? = null
    var scheduleItems: List<ScheduleItem> = emptyList()
    var editedItem: ScheduleItem? = null

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RedirectItemBinding
    /**
     * Scoped to this sheet, so it survives a configuration change together with the values init
     * gave it.
     */
    val viewModel: WorkingHoursTimeSlotViewModel by viewModel()
    /**
     * Injected through Koin. Here only its eventsLiveData is read, to learn when the user is
     * loaded.
     */
    private val repository: MeViewModel by inject()

    /** Slot times are minutes since midnight, so they are formatted in UTC. */
    val timeFormat: SimpleDateFormat by lazy {
        // Created on first use, because getString needs an attached sheet. Example: 540 minutes is
        // 32,400,000 ms from the epoch, which a 24-hour pattern shows as 09:00 in UTC, whereas a
        // zone one hour ahead would show 10:00.
        SimpleDateFormat(getString(R.string.settings_working_hours_time_format), Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the sheet is being recreated. The view model already holds the
        // slots, and the reset fields above would overwrite them with an empty list and no edited
        // slot.
        if (savedInstanceState == null) viewModel.init(scheduleItems, editedItem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a NestedScrollView, or this cast throws ClassCastException.
        val root = inflater.inflate(R.layout.dialog_working_hours_time_slot, container, false) as NestedScrollView
        // The root fills the binding's first two places and the remaining places take the form's
        // views by id. The extension properties below say which field holds which view.
        binding = RedirectItemBinding(
            root, root,
            root.findViewById<MaterialButton>(R.id.choose_working_hours_time_slot_cancel_btn),
            root.findViewById<MaterialButton>(R.id.choose_working_hours_time_slot_delete_btn),
            root.findViewById<MaterialButton>(R.id.choose_working_hours_time_slot_save_btn),
            root.findViewById<AppCompatTextView>(R.id.choose_working_hours_time_slot_title),
            root.findViewById<NumberPicker>(R.id.from_hour_picker),
            root.findViewById<ConstraintLayout>(R.id.from_time_layout),
            root.findViewById<NumberPicker>(R.id.from_minute_picker),
            root.findViewById<LinearLayout>(R.id.from_time_picker),
            root.findViewById<AppCompatTextView>(R.id.from_time_picker_summup),
            root.findViewById<AppCompatTextView>(R.id.from_title),
            root.findViewById<NumberPicker>(R.id.to_hour_picker),
            root.findViewById<ConstraintLayout>(R.id.to_time_layout),
            root.findViewById<NumberPicker>(R.id.to_minute_picker),
            root.findViewById<LinearLayout>(R.id.to_time_picker),
            root.findViewById<AppCompatTextView>(R.id.to_time_picker_summup)
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A quarter picker's value is an index into these labels, from 0 to 3, not a minute count.
        // For example, 30 appears as index 2.
        val quarters = arrayOf("00", "15", "30", "45")
        // Hours span a whole day, from 0 to 23, for both start and end.
        for (picker in listOf(binding.fromHourPicker, binding.toHourPicker)) {
            picker.minValue = 0
            picker.maxValue = 23
        }
        for (picker in listOf(binding.fromMinutePicker, binding.toMinutePicker)) {
            picker.minValue = 0
            // The range of four values is set before displayedValues, because NumberPicker rejects
            // a label array shorter than its range.
            picker.maxValue = quarters.size - 1
            picker.displayedValues = quarters
        }
        // The second argument tells the shared listener class which picker fired: 0 is the start
        // hour, 1 the start quarter, 2 the end hour and 3 the end quarter.
        binding.fromHourPicker.setOnValueChangedListener(TimePickerValueListener(this, 0))
        binding.fromMinutePicker.setOnValueChangedListener(TimePickerValueListener(this, 1))
        binding.toHourPicker.setOnValueChangedListener(TimePickerValueListener(this, 2))
        binding.toMinutePicker.setOnValueChangedListener(TimePickerValueListener(this, 3))
        (binding.presenter as View).setOnClickListener(DialogClickListener(this, 0))
        binding.input.setOnClickListener(DialogClickListener(this, 1))
        // Cancel, delete and save each get their own listener object wrapping this sheet, and that
        // object's invoke is the click handler.
        binding.chooseWorkingHoursTimeSlotCancelBtn.setOnClickListener(LoadDayClick(this)::invoke)
        binding.chooseWorkingHoursTimeSlotDeleteBtn.setOnClickListener(ResetDayClick(this)::invoke)
        binding.chooseWorkingHoursTimeSlotSaveBtn.setOnClickListener(LoadScheduleClick(this)::invoke)
        val stateObserver = TimeSlotStateObserver(this)
        // The observers stop with the view and are added again if it is recreated. Null values are
        // dropped before they reach the observer objects.
        viewModel.state.observe(viewLifecycleOwner) { if (it != null) stateObserver(it) }
        val eventObserver = BottomSheetEventObserver(this)
        viewModel.events.observe(viewLifecycleOwner) { if (it != null) eventObserver(it) }
        // The first state is published once the user is loaded.
        val userObserver = InitUserObserver(this)
        // LiveData delivers a value it already holds as soon as the view starts, so an already
        // loaded user also triggers the observer.
        repository.eventsLiveData.observe(viewLifecycleOwner) { if (it != null) userObserver(it) }
    }
}

/**
 * Each property names the view that a generic RedirectItemBinding field holds and casts it to its
 * real type. A layout change must keep these casts in step with onCreateView.
 */
internal val RedirectItemBinding.chooseWorkingHoursTimeSlotCancelBtn get() = button as MaterialButton
internal val RedirectItemBinding.chooseWorkingHoursTimeSlotDeleteBtn get() = label as MaterialButton
internal val RedirectItemBinding.chooseWorkingHoursTimeSlotSaveBtn get() = checkbox as MaterialButton
internal val RedirectItemBinding.fromHourPicker get() = actionView as NumberPicker
internal val RedirectItemBinding.fromMinutePicker get() = toggle as NumberPicker
internal val RedirectItemBinding.fromTimePicker get() = root
internal val RedirectItemBinding.fromTimePickerSummup get() = subtitle as AppCompatTextView
internal val RedirectItemBinding.toHourPicker get() = chooser as NumberPicker
internal val RedirectItemBinding.toMinutePicker get() = inputLayout as NumberPicker
internal val RedirectItemBinding.toTimePicker get() = secondInput
internal val RedirectItemBinding.toTimePickerSummup get() = secondInputLayout as AppCompatTextView
