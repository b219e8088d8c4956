package com.rennotor.ringover.service;

import com.google.firebase.messaging.RemoteMessage;

/**
 * A MessageListener that handles each push in handleRemoteMessage.
 */
public interface NotificationListener extends MessageListener {
    void handleRemoteMessage(RemoteMessage remoteMessage);

    @Override
    default void onMessage(RemoteMessage remoteMessage) {
        handleRemoteMessage(remoteMessage);
    }
}
