/*
 * Routes bottom-sheet slide and state callbacks to one of several owners, picked by the kind
 * number given at construction, with the target cast to match that kind. Kind 0 drives the call
 * log detail activity's bgBottomsheet view: its alpha follows the slide offset, and once the
 * activity's own behavior reports collapsed, the view is handed to a helper. Kinds 1 and 2 close a
 * BottomSheetDialog or a BottomSheetDialogFragment when the sheet becomes hidden. Any other kind
 * ignores both callbacks. Kind and target must agree, since a mismatch fails with
 * ClassCastException at the first callback.
 */
package com.rennotor.ringover.ui.calllogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;


import app.binding.ActivityCallLogDetailsBinding;

public final class BottomSheetCallbackAdapter extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Selects the branch in both callbacks; only 0 reacts to sliding, and only 0, 1 and 2 react to
     * state changes.
     */
    public final int kind;
    public final Object target;

    public BottomSheetCallbackAdapter(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void onSlide(View view, float f10) {
        switch (this.kind) {
            case 0:
                ActivityCallLogDetailsBinding mainLayoutBinding = ((CallLogDetailActivity) this.target).binding;
                // The activity's binding must be set before the sheet moves; a null binding raises
                // UninitializedPropertyAccessException.
                if (mainLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The slide offset is used directly as alpha, so an offset of 0.5 gives a
                // half-transparent background.
                mainLayoutBinding.bgBottomsheet.setAlpha(f10);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStateChanged(View view, int i10) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                CallLogDetailActivity callLogDetailActivity = (CallLogDetailActivity) obj;
                // Reads the behavior's current state rather than the newState argument i10; 4 is
                // BottomSheetBehavior.STATE_COLLAPSED.
                BottomSheetBehavior bottomSheetBehavior = callLogDetailActivity.getBehavior();
                // Hide the dimmed background once the sheet is collapsed
                if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == 4) {
                    ActivityCallLogDetailsBinding mainLayoutBinding = callLogDetailActivity.binding;
                    if (mainLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View bgBottomsheet = mainLayoutBinding.bgBottomsheet;
                    Intrinsics.checkNotNullExpressionValue(bgBottomsheet, "bgBottomsheet");
                    android.view.c_2.h(bgBottomsheet);
                }
                return;
            case 1:
                // 5 is BottomSheetBehavior.STATE_HIDDEN; cancel() also notifies the dialog's
                // cancel listener, unlike a plain dismiss.
                if (i10 == 5) {
                    ((BottomSheetDialog) obj).cancel();
                }
                return;
            case 2:
                // Same hidden-state check as kind 1, but the fragment is dismissed instead of a
                // dialog being cancelled.
                if (i10 == 5) {
                    ((BottomSheetDialogFragment) obj).dismiss();
                }
                return;
            // Any other kind: a drag handle view, which follows the sheet through its own callback.
            default:
                return;
        }
    }
}
