/*
 * Keeps the two processed radio groups of the call log detail binding mutually exclusive and
 * enables the validate button after any change. On a real check, each instance detaches the
 * opposite group's listener, clears that group, then reattaches the activity's stored listener for
 * it, grpListener2 or grpListener1. The activity must have its binding and both stored listeners
 * set before a check arrives, or an uninitialized property exception is thrown.
 */
package com.rennotor.ringover.ui.calllogs;

import android.widget.RadioGroup;

import com.google.android.material.button.MaterialButton;

import app.binding.ActivityCallLogDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Links the two radio groups so that a check in one clears the other; type 0 serves
 * processedBtnGroup1, any other value processedBtnGroup2.
 */
public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * 0 selects the branch for the first group. Any other value, not just 1, runs the branch for
     * the second group.
     */
    public final int type;

    /**
     * Source of the binding and of the stored partner listeners. These are read afresh at each
     * step, so the listener reattached is whichever one the activity holds at that moment.
     */
    public final CallLogDetailActivity activity;

    public RadioGroupCheckListener(CallLogDetailActivity callLogDetailActivity, int type) {
        this.type = type;
        this.activity = callLogDetailActivity;
    }

    // Checking one group clears the other, without triggering the other group's listener
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.type) {
            case 0:
                CallLogDetailActivity activity = this.activity;
                int requestCode = CallLogDetailActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // RadioGroup reports -1 when a group's check is cleared. In that case the other
                // group is left as it is, and the validate button is still enabled below.
                if (checkedId != -1) {
                    ActivityCallLogDetailsBinding mainLayoutBinding = activity.binding;
                    if (mainLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RadioGroup) mainLayoutBinding.processedBtnGroup2).setOnCheckedChangeListener(null);
                    ActivityCallLogDetailsBinding mainLayoutBinding2 = activity.binding;
                    if (mainLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RadioGroup) mainLayoutBinding2.processedBtnGroup2).clearCheck();
                    ActivityCallLogDetailsBinding mainLayoutBinding3 = activity.binding;
                    if (mainLayoutBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RadioGroup radioGroup = (RadioGroup) mainLayoutBinding3.processedBtnGroup2;
                    RadioGroupCheckListener radioGroupCheckListener = activity.grpListener2;
                    if (radioGroupCheckListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("grpListener2");
                        throw null;
                    }
                    // Reattaching restores the pairing, so a later check in the other group clears
                    // this one in turn. If grpListener2 was never set, the throw above leaves the
                    // other group with no listener at all.
                    radioGroup.setOnCheckedChangeListener(radioGroupCheckListener);
                }
                ActivityCallLogDetailsBinding mainLayoutBinding4 = activity.binding;
                if (mainLayoutBinding4 != null) {
                    ((MaterialButton) mainLayoutBinding4.btnProcessedValidate).setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                CallLogDetailActivity activity2 = this.activity;
                int requestCode2 = CallLogDetailActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                if (checkedId != -1) {
                    ActivityCallLogDetailsBinding mainLayoutBinding5 = activity2.binding;
                    if (mainLayoutBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RadioGroup) mainLayoutBinding5.processedBtnGroup1).setOnCheckedChangeListener(null);
                    ActivityCallLogDetailsBinding mainLayoutBinding6 = activity2.binding;
                    if (mainLayoutBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RadioGroup) mainLayoutBinding6.processedBtnGroup1).clearCheck();
                    ActivityCallLogDetailsBinding mainLayoutBinding7 = activity2.binding;
                    if (mainLayoutBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RadioGroup radioGroup2 = (RadioGroup) mainLayoutBinding7.processedBtnGroup1;
                    RadioGroupCheckListener radioGroupCheckListener2 = activity2.grpListener1;
                    if (radioGroupCheckListener2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("grpListener1");
                        throw null;
                    }
                    radioGroup2.setOnCheckedChangeListener(radioGroupCheckListener2);
                }
                ActivityCallLogDetailsBinding mainLayoutBinding8 = activity2.binding;
                if (mainLayoutBinding8 != null) {
                    ((MaterialButton) mainLayoutBinding8.btnProcessedValidate).setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
