/*
 * Completion callback for a push token fetch. On success it logs the token with userId and hands
 * the token, with the stored context, to PushRegistration. userId only reaches the log lines.
 */
package com.rennotor.ringover.service;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.logging.Loggers;

/**
 * Receives the push token fetched after the user is loaded and registers it for that user.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {
    public final Context context;
    public final long userId;

    public TokenCompleteListener(Context context, long userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onComplete(Task<String> task) {
        // isSuccessful is checked first, so getResult is only read on a successful task. A
        // successful task with a null result also takes this exit and logs, for example, "failed
        // for user 42: null", since getException is then null.
        if (!task.isSuccessful() || task.getResult() == null) {
            Loggers.multiLogger.debug("getToken => failed for user " + userId + ": " + task.getException());
            return;
        }
        String token = task.getResult();
        Loggers.multiLogger.debug("getToken => user " + userId + ", token: " + token);
        PushRegistration.getPushRegistration(context, token);
    }
}
