/*
 * Handles a dialog button press by dismissing the dialog and posting a file's uri and name, with a
 * true flag, through the view model of the screen that created it. The kind value picks that
 * screen, and the stored activity must be of the matching class or the cast fails.
 */
package com.rennotor.ringover.ui.conversations;

import android.content.DialogInterface;
import android.net.Uri;

import com.rennotor.ringover.ui.account.NavigationIntentFactory;
import com.rennotor.ringover.ui.components.BaseActivity;
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FileDownloadClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final Uri uri;
    public final String fileName;
    /**
     * Selects the branch in onClick; it must agree with the activity's real class.
     */
    public final int kind;

    public FileDownloadClickListener(BaseActivity baseActivity, Uri uri, String string2, int n) {
        this.kind = n;
        this.activity = baseActivity;
        this.uri = uri;
        this.fileName = string2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // kind 0 belongs to the conversation messages screen, any other kind to the channel one
        switch (this.kind) {
            case 0: {
                ConversationMessagesActivity conversationMessagesActivity = (ConversationMessagesActivity) this.activity;
                int n2 = ConversationMessagesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationMessagesActivity, "this$0");
                // A null uri or file name throws here, before the dialog is dismissed.
                Intrinsics.checkNotNullParameter(this.uri, "$uri");
                Intrinsics.checkNotNullParameter(this.fileName, "$filename");
                // Dismissal comes before posting, so the dialog closes even if posting then
                // throws.
                dialogInterface.dismiss();
                conversationMessagesActivity.getViewModel().postMessageContent(this.uri, this.fileName, true);
                return;
            }
            default: {
                ChannelConversationMessagesActivity channelConversationMessagesActivity = (ChannelConversationMessagesActivity) this.activity;
                NavigationIntentFactory navigationIntentFactory = ChannelConversationMessagesActivity.companion;
                Intrinsics.checkNotNullParameter(channelConversationMessagesActivity, "this$0");
                Intrinsics.checkNotNullParameter(this.uri, "$uri");
                Intrinsics.checkNotNullParameter(this.fileName, "$filename");
                dialogInterface.dismiss();
                channelConversationMessagesActivity.getViewModel().postMessageContent(this.uri, this.fileName, true);
                return;
            }
        }
    }
}
