/*
 * A dialog button listener that holds the activity and one message id. On any button it dismisses
 * the dialog and passes the id to the activity view model's clickOnValidateArchiveMessage.
 */
package com.rennotor.ringover.ui.conversations;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Confirmation button listener that archives the message by the stored id.
 */
public final class ArchiveMessageClickListener implements DialogInterface.OnClickListener {
    public final ConversationMessagesActivity activity;
    /**
     * Fixed at construction, so each dialog archives the message it was built for.
     */
    public final long messageId;

    public ArchiveMessageClickListener(ConversationMessagesActivity conversationMessagesActivity, long l) {
        this.activity = conversationMessagesActivity;
        this.messageId = l;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = ConversationMessagesActivity.DEFAULT_VALUE;
        ConversationMessagesActivity conversationMessagesActivity = this.activity;
        Intrinsics.checkNotNullParameter(conversationMessagesActivity, "this$0");
        // The dialog is closed first, then the archive is requested. A null activity fails before
        // either happens.
        dialogInterface.dismiss();
        // The message id is passed straight to clickOnValidateArchiveMessage.
        conversationMessagesActivity.getViewModel().clickOnValidateArchiveMessage(this.messageId);
    }
}
