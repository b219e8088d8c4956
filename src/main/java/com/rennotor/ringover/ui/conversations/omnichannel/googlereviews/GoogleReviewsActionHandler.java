/*
 * Maps conversation item gestures onto calls to the activity's view model: a message click resends
 * that message, a conversation click deletes it, a conversation long click edits it, and a message
 * long click only checks its argument.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

import kotlin.jvm.internal.Intrinsics;

import com.rennotor.ringover.ui.conversations.omnichannel.ConversationListener;

public final class GoogleReviewsActionHandler implements ConversationListener
{

    public final ChannelConversationGoogleReviewsMessagesActivity activity;

    public GoogleReviewsActionHandler(ChannelConversationGoogleReviewsMessagesActivity activity)
    {
        // The view model is looked up through the activity on each gesture rather than being kept
        // here.
        this.activity = activity;
    }

    @Override
    public void onMessageClick(String messageUuid)
    {
        Intrinsics.checkNotNullParameter(messageUuid, "messageUuid");
        activity.getViewModel().resendMessage(messageUuid);
    }

    @Override
    public void onMessageLongClick(String messageUuid)
    {
        // Apart from this null check the gesture does nothing.
        Intrinsics.checkNotNullParameter(messageUuid, "messageUuid");
    }

    @Override
    public void onConversationClick(String messageUuid)
    {
        Intrinsics.checkNotNullParameter(messageUuid, "messageUuid");
        activity.getViewModel().deleteMessage(messageUuid);
    }

    @Override
    public void onConversationLongClick(String messageUuid)
    {
        // Unlike the other three handlers, passes messageUuid on without checking it for null.
        activity.getViewModel().editMessage(messageUuid);
    }

}
