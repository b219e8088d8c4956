/*
 * Dialog button listener that cancels the running voicemail upload through the view model, then
 * dismisses the dialog. The view model removes the upload from its CompositeDisposable, which
 * disposes it.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

import android.content.DialogInterface;

public final class VoicemailCancelDialogListener implements DialogInterface.OnClickListener {
    public final VoicemailFragment fragment;

    public VoicemailCancelDialogListener(VoicemailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.getViewModel().clickCancelUploadVoicemailRecord();
        dialogInterface.dismiss();
    }
}
