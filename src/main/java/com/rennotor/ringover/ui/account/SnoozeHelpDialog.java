/*
 * Shows the dialog_snooze_help layout as a full-width dialog fragment that the back key does not
 * cancel. onCreateView inflates the layout, checks that the understood button exists, stores root
 * and button in binding and returns the root. onViewCreated then reads binding back and hands the
 * button, with a SnoozeHelpDismissListener holding this fragment, to android.view.c_2.l. Android
 * calls onCreateView before onViewCreated, so binding is set by the time it is read.
 */
package com.rennotor.ringover.ui.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.rennotor.ringover.R;
import com.google.android.material.button.MaterialButton;

import binding.MergedViewBinding;
import e7.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class SnoozeHelpDialog extends DialogFragment {
    public MergedViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.l(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_snooze_help, container, false);
        int understoodId = R.id.understood;
        MaterialButton understood = (MaterialButton) ViewBindings.findChildViewById(view, R.id.understood);
        // A layout without the understood id fails here, with the resource name in the message,
        // instead of failing later on a null button.
        if (understood == null) {
            String name = view.getResources().getResourceName(understoodId);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        this.binding = new MergedViewBinding(5, (LinearLayout) view, understood);
        LinearLayout root;
        switch (5) {
            case 4:
                root = (LinearLayout) ((MergedViewBinding) this.binding).root;
                break;
            default:
                root = (LinearLayout) ((MergedViewBinding) this.binding).root;
        }

        Intrinsics.k(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the dialog spans the
            // window width and is only as tall as its content.
            if (window != null)
                window.setLayout(-1, -2);
            // With cancelable off, the back key does not close the dialog.
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.l(view, "view");
        super.onViewCreated(view, savedInstanceState);

        MergedViewBinding binding = this.binding;
        // A null binding means onCreateView has not run; this branch ends in a throw.
        if (binding == null) {
            Intrinsics.J("binding");
            throw null;
        }

        MaterialButton understood = (MaterialButton) binding.primaryView;
        Intrinsics.k(understood, "understood");
        android.view.c_2.l(understood, new SnoozeHelpDismissListener(this));
    }
}
