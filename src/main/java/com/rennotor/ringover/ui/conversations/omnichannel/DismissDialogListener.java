/*
 * Dialog click listener whose branch is chosen by type. Every branch, including any value other
 * than 0, 1 or 2, ends by dismissing the dialog. The which argument is never read, so every button
 * closes the dialog.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.content.DialogInterface;

import com.rennotor.ringover.ui.account.NavigationIntentFactory;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int type;

    /**
     * Any int is accepted; values outside 0 to 2 take the default branch.
     */
    public DismissDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                NavigationIntentFactory navigationIntentFactory1 = ChannelConversationMessagesActivity.companion;
                dialogInterface.dismiss();
                return;
            case 2:
                NavigationIntentFactory navigationIntentFactory2 = ChannelConversationMessagesActivity.companion;
                dialogInterface.dismiss();
                return;
            default:
                NavigationIntentFactory navigationIntentFactory3 = ChannelConversationMessagesActivity.companion;
                dialogInterface.dismiss();
                return;
        }
    }
}
