/*
 * Click handler for the time slot dialog that picks a branch by clickType: 0 calls
 * onFromTimeClicked and any other value calls onToTimeClicked on the dialog's view model. After
 * that call, each branch looks up the dialog's design_bottom_sheet view and expands its
 * BottomSheetBehavior. The second branch then reads fromTimeValue from the view model's current
 * state. It uses that value to raise the minimum of the chooser hour picker, then resets the
 * inputLayout picker's minimum to 0.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import app.binding.RedirectItemBinding;

import com.rennotor.ringover.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import e7.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final WorkingHoursTimeSlotDialog fragment;
    public final int clickType;
    public DialogClickListener(WorkingHoursTimeSlotDialog fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the first branch; 1 and every other value fall to default.
        switch (clickType) {
            case 0: {
                Intrinsics.l(fragment, "this$0");
                fragment
                        .getViewModel()
                        .onFromTimeClicked();
                Dialog dialog1 = fragment
                        .getDialog();
                // If the dialog or its design_bottom_sheet view is absent, expansion is skipped,
                // but the view model call above has already run.
                if (dialog1 != null) {
                    FrameLayout frameLayout = (FrameLayout) dialog1
                            .findViewById(R.id.design_bottom_sheet);
                    if (frameLayout != null) {
                        // State 3 is BottomSheetBehavior.STATE_EXPANDED.
                        BottomSheetBehavior
                                .from(frameLayout)
                                .setState(3);
                    }
                }
            } break;
            default: {
                Intrinsics.l(fragment, "this$0");
                fragment
                        .getViewModel()
                        .onToTimeClicked();
                Dialog dialog1 = fragment
                        .getDialog();
                if (dialog1 != null) {
                    FrameLayout frameLayout = (FrameLayout) dialog1
                            .findViewById(R.id.design_bottom_sheet);
                    if (frameLayout != null) {
                        BottomSheetBehavior
                                .from(frameLayout)
                                .setState(3);
                    }
                }
                TimeSlotState timeSlotState = (TimeSlotState) fragment
                        .getViewModel()
                        .getState()
                        .d();
                // With no state published or no fromTimeValue yet, the hour minimum is left as it
                // was.
                if (timeSlotState != null) {
                    Number number = timeSlotState.fromTimeValue;
                    if (number != null) {
                        // Integer division by 60 turns the value into an hour, so 570 gives a
                        // minimum of 9 and hours below 9 become unreachable. Zero or negative
                        // values give a minimum of 0.
                        int intValue = number.intValue();
                        RedirectItemBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.J("binding");
                            throw null;
                        }
                        // The end hour cannot be earlier than the start hour
                        ((NumberPicker) binding.chooser)
                                .setMinValue((intValue > 0) ? intValue / 60 : 0);
                    }
                }
                // inputLayout is the picker whose value TimePickerValueListener multiplies by 15;
                // its minimum goes back to 0 whatever the start time is.
                RedirectItemBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                ((NumberPicker) binding.inputLayout)
                        .setMinValue(0);
            } break;
        }
    }
}
