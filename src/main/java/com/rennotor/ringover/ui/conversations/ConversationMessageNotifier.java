/*
 * Receives pushed remote messages for the conversation messages screen, logs each one and hands it
 * to that activity's view model.
 */
package com.rennotor.ringover.ui.conversations;

import com.rennotor.ringover.service.RemoteMessageListener;
import com.google.firebase.messaging.RemoteMessage;

import app.logging.Loggers;

public final class ConversationMessageNotifier implements RemoteMessageListener {
    public final ConversationMessagesActivity activity;

    public ConversationMessageNotifier(ConversationMessagesActivity conversationMessagesActivity) {
        this.activity = conversationMessagesActivity;
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Loggers.DEFAULT.log("onNotify => " + remoteMessage);
        int i = ConversationMessagesActivity.Companion;
        // The view model is looked up at delivery time, so the activity must be able to supply one
        // whenever a message arrives.
        this.activity.getViewModel().receiveNotificationMessage(remoteMessage);
    }
}
