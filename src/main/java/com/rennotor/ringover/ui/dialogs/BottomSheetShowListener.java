/*
 * Runs when a sheet dialog is shown and restyles the dialog's design_bottom_sheet frame, with the
 * branch chosen by mode. Mode 0 serves BaseBottomSheet: it makes the frame transparent, gives it
 * full height and expands it. Any other mode assumes the owner is an EditTextDialog. It does the
 * same restyling with the collapsed state skipped, then asks for the keyboard and focuses the
 * dialog's text field through the owner's binding.
 */
package com.rennotor.ringover.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.rennotor.ringover.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.support.AccountBinding;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Chooses the branch in onShow: 0 for the plain sheet, any other value for the text-edit
     * sheet.
     */
    public final int mode;
    public final Dialog dialog;
    public final BaseBottomSheet owner;

    public BottomSheetShowListener(b5.f_2 dialog, BaseBottomSheet owner, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int mode = this.mode;
        BaseBottomSheet owner = this.owner;
        Dialog dialog = this.dialog;
        FrameLayout sheet = null;
        switch (mode) {
            case 0: {
                int defaultMode = BaseBottomSheet.DEFAULT_MODE;
                e7.t0_2.l(dialog, "$this_apply");
                e7.t0_2.l(owner, "this$0");
                View view = dialog.findViewById(R.id.design_bottom_sheet);
                // If the view is missing or is not a FrameLayout, sheet stays null and the dialog
                // is left unchanged.
                if (view instanceof FrameLayout) {
                    sheet = (FrameLayout) view;
                }
                if (sheet != null) {
                    // Transparent, full-height and expanded sheet
                    sheet.setBackgroundResource(android.R.color.transparent);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
                    e7.t0_2.k(behavior, "from(...)");
                    // The changed params are set back with setLayoutParams so that the new height
                    // takes effect.
                    ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
                    layoutParams.height = -1;
                    sheet.setLayoutParams(layoutParams);
                    behavior.setState(3);
                }
                return;
            }
            default: {
                // This cast throws ClassCastException if a non-zero mode is used with an owner
                // that is not an EditTextDialog.
                EditTextDialog editTextDialog = (EditTextDialog) owner;
                int defaultSelection = EditTextDialog.DEFAULT_SELECTION;
                e7.t0_2.l(dialog, "$this_apply");
                e7.t0_2.l(editTextDialog, "this$0");
                View view = dialog.findViewById(R.id.design_bottom_sheet);
                FrameLayout editSheet;
                if (view instanceof FrameLayout) {
                    editSheet = (FrameLayout) view;
                } else {
                    editSheet = null;
                }
                if (editSheet != null) {
                    editSheet.setBackgroundResource(android.R.color.transparent);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(editSheet);
                    e7.t0_2.k(behavior, "from(...)");
                    ViewGroup.LayoutParams layoutParams = editSheet.getLayoutParams();
                    layoutParams.height = -1;
                    editSheet.setLayoutParams(layoutParams);
                    // With the collapsed state skipped, the expanded sheet does not stop at the
                    // collapsed position when it is hidden.
                    behavior.setSkipCollapsed(true);
                    behavior.setState(3);
                    // Show the keyboard and focus the text field
                    Window window = dialog.getWindow();
                    // getWindow can return null, and then the soft input mode is left as it was.
                    if (window != null) {
                        window.setSoftInputMode(5);
                    }
                    AccountBinding binding = editTextDialog.binding;
                    // The binding is set in EditTextDialog.onCreateView. If it is still null here,
                    // this branch ends in a throw before the field is touched.
                    if (binding == null) {
                        e7.t0_2.J("binding");
                        throw null;
                    }
                    ((AppCompatEditText) binding.editText).setRawInputType(1);
                    AccountBinding currentBinding = editTextDialog.binding;
                    if (currentBinding == null) {
                        e7.t0_2.J("binding");
                        throw null;
                    }
                    ((AppCompatEditText) currentBinding.editText).requestFocus();
                }
                return;
            }
        }
    }
}
