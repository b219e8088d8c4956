/*
 * As a SuccessContinuation, it receives the FirebaseMessaging instance that the prior task yields.
 * It returns the Task that unsubscribes from topic. kind is the only switch, and 0 is its only
 * accepted value.
 */
package topics;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Runs a topic change once the topic subscriber is ready. kind 0 unsubscribes from topic.
 */
public final class TopicContinuation implements SuccessContinuation<FirebaseMessaging, Void> {
    public final String topic;
    public final int kind;

    public TopicContinuation(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(FirebaseMessaging messaging) {
        if (kind != 0) {
            // Any other kind throws here, so the chained task fails with this exception and no
            // subscription changes.
            throw new IllegalStateException("Unknown topic change " + kind);
        }
        return messaging.unsubscribeFromTopic(topic);
    }
}
