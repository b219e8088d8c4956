package com.rennotor.ringover.service;

import com.google.firebase.messaging.RemoteMessage;

/**
 * A screen that wants the push messages RingoverFirebaseMessagingService receives while it is
 * shown; it registers in RingoverFirebaseMessagingService.listeners.
 */
public interface MessageListener {
    void onMessage(RemoteMessage remoteMessage);
}
