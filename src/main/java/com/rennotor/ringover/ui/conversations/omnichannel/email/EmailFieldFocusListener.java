/*
 * One focus listener class serves the three recipient fields, picked by index: 0 for To, 1 for Cc,
 * and any other value for Bcc. It acts only when a field loses focus. If the field is empty, it
 * tells the view model to clear that recipient state and passes the edit text to
 * android.view.c_2.h. Otherwise it hands the text to the same focus-lost handler used by the Done
 * action. A field's text can therefore reach the view model twice, once on Done and again on blur.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import e7.Intrinsics;

public final class EmailFieldFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final PostEmailMessageActivity activity;

    public EmailFieldFocusListener(PostEmailMessageActivity activity, int index){
        this.index=index;
        this.activity=activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The index is fixed at construction, so each instance always watches the same field.
        switch (index){
            case 0:
                // An empty field is hidden when it loses focus; otherwise its text is submitted
                if (!hasFocus) {
                    if (activity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // flag is 1 when the field's text has length 0, and 0 otherwise.
                    int flag = 1;
                    if (String.valueOf(activity.binding.emailToEditText.getText()).length() != 0)
                        flag = 0;
                    if(flag==1)
                    {
                        // The clear call on the view model runs before the view call, so the state
                        // is reset first.
                        activity.getEmailViewModel().clearTo();
                        AppCompatEditText emailToEditText = activity.binding.emailToEditText;
                        Intrinsics.checkNotNullExpressionValue(emailToEditText, "emailToEditText");
                        android.view.c_2.h(emailToEditText);
                    }
                    else
                    {
                        // Non-empty text goes to the same handler the Done action calls.
                        activity.getEmailViewModel().onToFocusLost(String.valueOf(activity.binding.emailToEditText.getText()));
                    }
                }
                break;
            case 1:
                // Cc follows the same empty-or-submit rule as To.
                if (!hasFocus) {
                    if (activity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int flag = 1;
                    if (String.valueOf(activity.binding.emailCcEditText.getText()).length() != 0)
                        flag = 0;
                    if(flag==1)
                    {
                        // An empty Cc field clears the Cc state rather than submitting an empty
                        // string.
                        activity.getEmailViewModel().clearCc();
                        AppCompatEditText emailCcEditText = activity.binding.emailCcEditText;
                        Intrinsics.checkNotNullExpressionValue(emailCcEditText, "emailCcEditText");
                        android.view.c_2.h(emailCcEditText);
                    }
                    else
                    {
                        activity.getEmailViewModel().onCcFocusLost(String.valueOf(activity.binding.emailCcEditText.getText()));
                    }
                }
                break;
            // Every index other than 0 or 1 is treated as Bcc, with the same empty-or-submit rule.
            default:
                if (!hasFocus) {
                    if (activity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int flag = 1;
                    if (String.valueOf(activity.binding.emailBccEditText.getText()).length() != 0)
                        flag = 0;
                    if(flag==1)
                    {
                        // An empty Bcc field clears the Bcc state before the view call.
                        activity.getEmailViewModel().clearBcc();
                        AppCompatEditText emailBccEditText = activity.binding.emailBccEditText;
                        Intrinsics.checkNotNullExpressionValue(emailBccEditText, "emailBccEditText");
                        android.view.c_2.h(emailBccEditText);
                    }
                    else
                    {
                        activity.getEmailViewModel().onBccFocusLost(String.valueOf(activity.binding.emailBccEditText.getText()));
                    }
                }
        }
    }
}
