/*
 * Sheet for editing a text. onCreateView binds the edit field, and onViewCreated fills it with the
 * initial text and puts the cursor at the end. The mode 1 show listener expands the sheet and
 * focuses the field. When the sheet is dismissed, the field loses focus, and any listener that is
 * set receives the field's text after it is passed through kotlin.text.n_2.H0.
 */
package com.rennotor.ringover.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.rennotor.ringover.R;
import kotlin.jvm.functions.Function1;

import app.support.AccountBinding;

public final class EditTextDialog extends BaseBottomSheet {
    public AccountBinding binding;
    /**
     * Receives the text on dismissal. If it is null, nothing is reported.
     */
    public Function1<String, kotlin.Unit> listener;
    /**
     * Null with the no-argument constructor; setText(null) then leaves the field empty.
     */
    public final String initialText;
    public static final int DEFAULT_SELECTION;

    public EditTextDialog() {
        this(null);
    }

    public EditTextDialog(String initialText) {
        this.initialText = initialText;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e7.t0_2.l(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AccountBinding currentBinding = this.binding;
        if (currentBinding == null) {
            e7.t0_2.J("binding");
            throw null;
        }
        ((AppCompatEditText) currentBinding.editText).setText(this.initialText);
        currentBinding = this.binding;
        if (currentBinding == null) {
            e7.t0_2.J("binding");
            throw null;
        }
        // Put the cursor at the end of the text
        Object editTextView = currentBinding.editText;
        EditText editText = (AppCompatEditText) editTextView;
        // The selection goes to the text length, so for "Hello" it is 5, which is after the last
        // character.
        editText.setSelection(((AppCompatEditText) editTextView).length());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e7.t0_2.l(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.bottom_sheet_dialog_text_edit, container, false);
        AppCompatEditText editText = (AppCompatEditText) e6.b_2.i(R.id.dialog_edit_txt, rootView);
        if (editText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.dialog_edit_txt);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            this.binding = new AccountBinding(4, (LinearLayout) rootView, editText);
            LinearLayout root = this.binding.getRoot();
            e7.t0_2.k(root, "getRoot(...)");
            return root;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Mode 1 makes BottomSheetShowListener treat this fragment as an EditTextDialog and focus
        // its field.
        dialog.setOnShowListener(new BottomSheetShowListener((b5.f_2) dialog, this, 1));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        e7.t0_2.l(dialog, "dialog");
        // The binding must exist here. If the sheet is dismissed before its view was ever created,
        // the check below ends in a throw.
        super.onDismiss(dialog);
        AccountBinding currentBinding = this.binding;
        if (currentBinding == null) {
            e7.t0_2.J("binding");
            throw null;
        }
        ((AppCompatEditText) currentBinding.editText).clearFocus();
        // Focus is cleared before the listener is called. The text is read at this moment, so the
        // listener gets what the field holds now, not the initial text.
        Function1<String, kotlin.Unit> listener = this.listener;
        if (listener != null) {
            AccountBinding textBinding = this.binding;
            if (textBinding == null) {
                e7.t0_2.J("binding");
                throw null;
            }
            String text = kotlin.text.n_2.H0(String.valueOf(((AppCompatEditText) textBinding.editText).getText())).toString();
            listener.invoke(text);
        }
    }

    static {
        DEFAULT_SELECTION = 0;
    }
}
