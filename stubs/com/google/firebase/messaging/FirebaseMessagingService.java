// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging is
// not served here). There is no push server: a push is an intent started on this service, action
// "com.google.firebase.MESSAGING_EVENT", its extras being the message (see RemoteMessage); action
// "com.google.firebase.messaging.NEW_TOKEN" with extra "token" hands on a new registration token.
// Each intent is handled on a worker thread, as the real service does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /**
     * Never called here; the library calls it once an upstream message it sent reaches the server.
     */
    public void onMessageSent(String messageId) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    handleIntent(intent);
                } catch (RuntimeException e) {
                    Log.e("FirebaseMessaging", "Error while handling the message", e);
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else if (intent.getExtras() != null) {
            // Repeated messages reach onMessageReceived here too; the library skips a message
            // whose id it received recently.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
