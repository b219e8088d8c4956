/*
 * Fetches the push token on whatever thread runs it and reports the outcome through a
 * TaskCompletionSource, so the waiting Task completes with the token or with the exception. target
 * and source are untyped and cast inside run, so a mismatched pair fails there with
 * ClassCastException.
 */
package appsupport;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * A task run on an executor that completes a TaskCompletionSource. kind picks the task: 24 fetches
 * the push token of the FirebaseMessaging target.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object source;

    public TaskRunnable(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public void run() {
        // An unknown kind throws before the source is touched, so its Task never completes.
        if (kind != 24) {
            throw new IllegalStateException("Unknown task kind " + kind);
        }
        TaskCompletionSource<String> completion = (TaskCompletionSource<String>) source;
        try {
            completion.setResult(((FirebaseMessaging) target).blockingGetToken());
        } catch (Exception e) {
            completion.setException(e);
        }
    }
}
