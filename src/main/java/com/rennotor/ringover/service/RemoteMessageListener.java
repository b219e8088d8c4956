/*
 * Lets a push handler implement only onMessageReceived, because the default onMessage that
 * MessageListener requires forwards each incoming RemoteMessage to it unchanged.
 */
package com.rennotor.ringover.service;

import com.google.firebase.messaging.RemoteMessage;

/**
 * A MessageListener that handles each push in onMessageReceived.
 */
public interface RemoteMessageListener extends MessageListener {
    void onMessageReceived(RemoteMessage remoteMessage);

    @Override
    default void onMessage(RemoteMessage remoteMessage) {
        onMessageReceived(remoteMessage);
    }
}
