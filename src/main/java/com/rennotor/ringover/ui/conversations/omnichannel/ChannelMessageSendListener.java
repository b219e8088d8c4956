/*
 * Forwards a reply's text and attached files from the reply box to the messages view model, which
 * posts them together.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.ringover.ui.conversations.ConversationReplyListener;
import e7.Intrinsics;

import java.util.List;

public final class ChannelMessageSendListener implements ConversationReplyListener {
    public final ChannelConversationMessagesActivity activity;
    public ChannelMessageSendListener(ChannelConversationMessagesActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onReply(String str, List list) {
        // Only the file list is null-checked here; the text may be null.
        Intrinsics.checkNotNullParameter(list, "attachedFiles");
        activity.getViewModel().clickOnPostMessageWithAttachedFiles(str, list);
    }
}
