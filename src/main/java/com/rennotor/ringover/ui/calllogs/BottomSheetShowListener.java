/*
 * Runs when a bottom-sheet dialog is shown and makes its design_bottom_sheet container
 * transparent. The variant passed at construction decides whether the sheet is also forced to its
 * expanded state.
 */
package com.rennotor.ringover.ui.calllogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.rennotor.ringover.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Variant 0 makes the sheet transparent and expands it. Any other value only makes it
     * transparent.
     */
    public final int variant;
    public final Dialog bottomSheetDialog;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog, int variant) {
        this.variant = variant;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface ignored) {
        int variant = this.variant;
        FrameLayout layout = null;
        Dialog bottomSheetDialog = this.bottomSheetDialog;
        // The dialog argument of onShow is ignored; both branches work on the dialog captured at
        // construction.
        switch (variant) {
            case 0:
                {
                    int initMarker = CallLogActionsDialog.initMarker;
                    // findViewById returns null when the sheet is absent, and instanceof is false
                    // for null, so layout stays null and the styling is skipped without error.
                    View view = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (view instanceof FrameLayout) {
                        layout = (FrameLayout) view;
                    }
                    // BottomSheetBehavior.from is reached only for a FrameLayout, which keeps it
                    // from being given a null or a different kind of view.
                    if (layout != null) {
                        layout.setBackgroundResource(android.R.color.transparent);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                        // 3 is the expanded state
                        behavior.setState(3);
                    }
                    return;
                }
            default:
                {
                    // Same lookup as variant 0, but the behavior's state is left as the dialog set
                    // it.
                    View view = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (view instanceof FrameLayout) {
                        layout = (FrameLayout) view;
                    }
                    if (layout != null) {
                        layout.setBackgroundResource(android.R.color.transparent);
                    }
                    return;
                }
        }
    }
}
