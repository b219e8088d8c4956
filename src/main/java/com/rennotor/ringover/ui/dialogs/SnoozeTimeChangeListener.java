/*
 * Forwards each time picker change, as hour of day and minute, to the owning
 * ChooseSnoozeBottomSheetDialog's view model through onPickerChanged.
 */
package com.rennotor.ringover.ui.dialogs;

import android.widget.TimePicker;

public final class SnoozeTimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final ChooseSnoozeBottomSheetDialog owner;

    public SnoozeTimeChangeListener(ChooseSnoozeBottomSheetDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        int placeholderIndex = ChooseSnoozeBottomSheetDialog.Companion.getCALENDAR_MINIMUM_ITEM();
        ChooseSnoozeBottomSheetDialog owner = this.owner;
        e7.t0_2.l(owner, "this$0");
        // The values go on as the picker reports them; for example, 2:05 PM arrives as 14 and 5.
        owner.getViewModel().onPickerChanged(hourOfDay, minute);
    }
}
