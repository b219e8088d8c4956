/*
 * Click listener that closes the dialog it is attached to. Every kind, including unknown values
 * that reach the default branch, dismisses it and ignores which button was pressed.
 */
package com.rennotor.ringover.ui.conversations;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each branch returns right after dismissing, so nothing else runs once the dialog is
        // closed.
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                i = ConversationMessagesActivity.Companion;
                dialogInterface.dismiss();
                return;
            case 3:
                i = ConversationMessagesActivity.Companion;
                dialogInterface.dismiss();
                return;
            case 4:
                i = ConversationMessagesActivity.Companion;
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
