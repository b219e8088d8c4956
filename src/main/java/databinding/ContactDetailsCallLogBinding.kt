/*
 * Holds the snooze sheet's views, passed in already found; root exposes the LinearLayout given as
 * binding, so both properties refer to the same view.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/**
 * View binding of the snooze sheet (bottom_sheet_dialog_snooze): the list of snoozes, the stop
 * button, the duration row with its button, and the time picker with its cancel button.
 */
class ContactDetailsCallLogBinding(
    val binding: LinearLayout,
    val snoozeDuration: AppCompatTextView,
    val snoozeDurationBtn: MaterialButton,
    val snoozeDurationContainer: LinearLayout,
    val snoozeTimePicker: TimePicker,
    val snoozeTimePickerCancelBtn: MaterialButton,
    val snoozeTimePickerContainer: LinearLayout,
    val snoozesRecyclerview: RecyclerView,
    val stopSnooze: MaterialButton
) {
    /**
     * A getter rather than a stored field, so it always returns the object held by the binding
     * property.
     */
    val root: View get() = binding
}
