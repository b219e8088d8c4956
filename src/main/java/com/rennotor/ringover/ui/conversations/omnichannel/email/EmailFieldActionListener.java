/*
 * One editor-action listener class serves the three recipient fields, picked by index: 0 for To, 1
 * for Cc, and any other value for Bcc. When the keyboard's Done action fires, it reads that
 * field's text and passes it to the view model's matching focus-lost handler. It returns true to
 * consume the action, and returns false for other actions so they get the default handling.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.logging.Loggers;

import e7.Intrinsics;

public final class EmailFieldActionListener implements TextView.OnEditorActionListener {

    public final int index;
    public final PostEmailMessageActivity activity;

    public EmailFieldActionListener(PostEmailMessageActivity activity,int index){
        this.index=index;
        this.activity=activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The index is fixed at construction, so each instance always handles the same field.
        switch (index){
            case 0:
                // Only the To branch logs the action id.
                Loggers.multiLogger.log("PostEmailMessageActivity => actionId: "+actionId);
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    EmailViewModel viewModel = activity.getEmailViewModel();
                    // The activity's binding must be set before any key action arrives. If it is
                    // not, this throws.
                    if (activity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    viewModel.onToFocusLost(String.valueOf(activity.binding.emailToEditText.getText()));
                    // Returning true stops the editor from also running its own Done behaviour.
                    return true;
                }
                return false;
            case 1:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    EmailViewModel viewModel = activity.getEmailViewModel();
                    if (activity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    viewModel.onCcFocusLost(String.valueOf(activity.binding.emailCcEditText.getText()));
                    return true;
                }
                return false;
            // Any index other than 0 or 1, negatives included, lands on Bcc.
            default:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    EmailViewModel viewModel = activity.getEmailViewModel();
                    if (activity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    viewModel.onBccFocusLost(String.valueOf(activity.binding.emailBccEditText.getText()));
                    return true;
                }
            return false;
        }
    }
}
