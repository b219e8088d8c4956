/*
 * Click handler shared by two fragments: it casts the stored fragment according to kind, then
 * either asks the in-call view model to hang up or edits the dialer's number field. The delete
 * path reads both selection bounds from the binding, removes the selected range if there is one,
 * and otherwise removes the single character before the cursor.
 */
package com.rennotor.ringover.ui.incall;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.ContactBinding;

import kotlin.jvm.internal.Intrinsics;

// Kind 0 hangs up from the buttons fragment; any other kind deletes the selection or the character before the cursor in the dialer.
public final class DialerDeleteClickListener implements View.OnClickListener {
    /**
     * Must match the fragment's concrete type, otherwise the cast in onClick throws
     * ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;

    public DialerDeleteClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                InCallButtonsFragment buttonsFragment = (InCallButtonsFragment) fragment;
                int buttonsDefaultIndex = InCallButtonsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(buttonsFragment, "this$0");
                ((InCallViewModelInterface) buttonsFragment.inCallViewModel.getValue()).clickOnHangUp();
                return;
            default:
                InCallDialerFragment dialerFragment = (InCallDialerFragment) fragment;
                int dialerDefaultIndex = InCallButtonsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(dialerFragment, "this$0");
                ContactBinding bindingForStart = dialerFragment.binding;
                // A null binding throws the uninitialized-property exception instead of going on;
                // each later binding read repeats this check.
                if (bindingForStart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int selectionStart = bindingForStart.editText.getSelectionStart();
                ContactBinding bindingForEnd = dialerFragment.binding;
                if (bindingForEnd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int selectionEnd = bindingForEnd.editText.getSelectionEnd();
                // Selection ends can arrive in either order, so min and max sort them; for start 5
                // and end 2 the characters at indexes 2 to 4 are removed.
                if (selectionStart != selectionEnd) {
                    ContactBinding bindingForRange = dialerFragment.binding;
                    if (bindingForRange != null) {
                        bindingForRange.editText.getEditableText().delete(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (selectionStart != 0) {
                    ContactBinding bindingForBackspace = dialerFragment.binding;
                    if (bindingForBackspace != null) {
                        bindingForBackspace.editText.getEditableText().delete(selectionStart - 1, selectionEnd);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
