/*
 * Routes message and conversation clicks from a channel conversation list to the view model of
 * ChannelConversationMessagesActivity, using the stored event where a click needs the message
 * item.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import e7.Intrinsics;

public final class ChannelMessageActionHandler implements ConversationListener {

    public final ChannelConversationMessagesActivity activity;
    /**
     * Must be a ConversationMessageAction when a long click arrives, because onMessageLongClick
     * casts it to read itemVo; any other event type throws ClassCastException.
     */
    public final ConversationEvent event;

    public ChannelMessageActionHandler(ChannelConversationMessagesActivity activity, ConversationEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onMessageClick(String s) {
        Intrinsics.checkNotNullParameter(s, "messageUuid");
    }

    @Override
    public void onMessageLongClick(String s) {
        Intrinsics.checkNotNullParameter(s, "messageUuid");
        activity.getViewModel().onMessageDownload(((ConversationMessageAction) event).itemVo);
    }

    @Override
    public void onConversationClick(String s) {
        Intrinsics.checkNotNullParameter(s, "messageUuid");
        // The uuid received here is passed on as the message to archive.
        activity.getViewModel().onArchiveMessage(s);
    }

    @Override
    public void onConversationLongClick(String s) {
        activity.getViewModel().onCopyMessage(s);
    }
}
