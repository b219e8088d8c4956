// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging is not
// served here). There is no push server: the registration token is made on this device, once per
// process, and topic subscriptions are kept in memory. f and h are the names the tree reads: the
// executor that token fetches run on, and the task that yields the topic subscriber (this object).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Executor f = Executors.newSingleThreadExecutor();
    public final Task<FirebaseMessaging> h = Tasks.forResult(this);

    private final Set<String> topics = Collections.synchronizedSet(new HashSet<String>());
    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token, made on first use. */
    public synchronized String blockingGetToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    public Task<String> getToken() {
        return Tasks.call(f, this::blockingGetToken);
    }

    public Task<Void> subscribeToTopic(String topic) {
        // There is no name check here; the library rejects topic names outside its allowed pattern
        // with IllegalArgumentException.
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    public boolean isSubscribed(String topic) {
        return topics.contains(topic);
    }
}
