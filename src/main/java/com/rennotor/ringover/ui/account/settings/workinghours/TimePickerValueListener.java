/*
 * Turns a change on any of the dialog's four number pickers into one combined time value and
 * forwards it to the view model. pickerType 0 and 1 both read actionView and toggle and call
 * onFromTimeChanged. pickerType 2 and every other value read chooser and inputLayout and call
 * onToTimeChanged. The value is the hour picker times 60 plus the other picker times 15. It is
 * read from both pickers' current values rather than from the old and new values the callback
 * receives.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import android.widget.NumberPicker;

import app.binding.RedirectItemBinding;

import e7.Intrinsics;

public final class TimePickerValueListener implements NumberPicker.OnValueChangeListener {
    public final int pickerType;
    public final WorkingHoursTimeSlotDialog fragment;
    public TimePickerValueListener(WorkingHoursTimeSlotDialog fragment, int pickerType) {
        this.pickerType = pickerType;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        // Cases 0 and 1 share one computation, as do 2 and default. Whichever picker of a pair
        // changed, the time is rebuilt from both pickers of that pair.
        switch (pickerType) {
            case 0: {
                Intrinsics.l(fragment, "this$0");
                RedirectItemBinding binding = fragment.binding;
                // A null binding ends in throw null after Intrinsics.J, so this listener must fire
                // only while the dialog's binding is set.
                if (binding == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                int hours = ((NumberPicker) binding.actionView).getValue() * 60;
                RedirectItemBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                // Example: actionView at 9 and toggle at 2 give 9 × 60 + 2 × 15 = 570.
                int value = (((NumberPicker) binding2.toggle).getValue() * 15) + hours;
                fragment.getViewModel().onFromTimeChanged(value);
                break;
            }
            case 1: {
                Intrinsics.l(fragment, "this$0");
                RedirectItemBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                int hours = ((NumberPicker) binding.actionView).getValue() * 60;
                RedirectItemBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                int value2 = (((NumberPicker) binding2.toggle).getValue() * 15) + hours;
                fragment.getViewModel().onFromTimeChanged(value2);
                break;
            }
            case 2: {
                Intrinsics.l(fragment, "this$0");
                RedirectItemBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                // chooser is the picker whose minimum DialogClickListener raises to the start
                // hour.
                int hours = ((NumberPicker) binding.chooser).getValue() * 60;
                RedirectItemBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                // Example: chooser at 17 and inputLayout at 3 give 17 × 60 + 3 × 15 = 1065.
                int value3 = (((NumberPicker) binding2.inputLayout).getValue() * 15) + hours;
                fragment.getViewModel().onToTimeChanged(value3);
                break;
            }
            // Handles pickerType 3 and any other value not listed above.
            default: {
                Intrinsics.l(fragment, "this$0");
                RedirectItemBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                int hours = ((NumberPicker) binding.chooser).getValue() * 60;
                RedirectItemBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                int value4 = (((NumberPicker) binding2.inputLayout).getValue() * 15) + hours;
                fragment.getViewModel().onToTimeChanged(value4);
                break;
            }
        }
    }
}
