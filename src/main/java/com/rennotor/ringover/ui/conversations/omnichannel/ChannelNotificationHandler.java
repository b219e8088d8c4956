/*
 * Delivers an incoming Firebase push message to the screen that registered this handler. The type
 * chosen at construction picks the activity class that the stored BaseActivity is cast to, and the
 * view model method that receives the message. Type 0 goes to channel messages, 1 to email, 2 to
 * Google reviews, 3 to push SMS, and any other value to navigation. Every branch except push SMS
 * logs the message first.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import app.logging.Loggers;
import com.rennotor.ringover.service.NotificationListener;
import com.rennotor.ringover.ui.components.BaseActivity;
import com.rennotor.ringover.ui.conversations.omnichannel.email.ChannelConversationEmailMessagesActivity;
import com.rennotor.ringover.ui.conversations.omnichannel.googlereviews.ChannelConversationGoogleReviewsMessagesActivity;
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsMessageActivity;
import com.rennotor.ringover.ui.navigation.NavigationActivity;
import com.google.firebase.messaging.RemoteMessage;

public final class ChannelNotificationHandler implements NotificationListener {
    // Selects which activity receives the notification
    public final int type;
    /**
     * Must be an instance of the class that matches type, otherwise handleRemoteMessage throws
     * ClassCastException at the cast.
     */
    public final BaseActivity activity;

    public ChannelNotificationHandler(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void handleRemoteMessage(RemoteMessage remoteMessage) {
        switch (type) {
            case 0: {
                Loggers.multiLogger.log("onNotify => " + remoteMessage);
                ChannelConversationMessagesActivity messagesActivity = (ChannelConversationMessagesActivity) this.activity;
                messagesActivity.getViewModel().receiveNotificationMessage(remoteMessage);
                return;
            }
            case 1: {
                Loggers.multiLogger.log("onNotify => " + remoteMessage);
                ChannelConversationEmailMessagesActivity emailActivity = (ChannelConversationEmailMessagesActivity) this.activity;
                emailActivity.getViewModel().receiveNotificationMessage(remoteMessage);
                return;
            }
            case 2: {
                Loggers.multiLogger.log("onNotify => " + remoteMessage);
                ChannelConversationGoogleReviewsMessagesActivity reviewsActivity = (ChannelConversationGoogleReviewsMessagesActivity) this.activity;
                reviewsActivity.getViewModel().onMessageReceived(remoteMessage);
                // Google reviews goes through onMessageReceived rather than
                // receiveNotificationMessage.
                return;
            }
            case 3: {
                PushSmsMessageActivity pushSmsActivity = (PushSmsMessageActivity) this.activity;
                pushSmsActivity.getViewModel().receiveNotificationMessage(remoteMessage);
                return;
            }
            // Any type above 3, or any negative type, lands here, so the activity must then be a
            // NavigationActivity.
            default: {
                Loggers.multiLogger.log("onNotify => " + remoteMessage);
                NavigationActivity navigationActivity = (NavigationActivity) this.activity;
                navigationActivity.getViewModel().onRemoteMessage(remoteMessage);
                return;
            }
        }
    }
}
