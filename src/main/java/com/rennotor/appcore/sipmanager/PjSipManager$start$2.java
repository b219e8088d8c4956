/*
 * Coroutine block that schedules one more PjSipManager.start() on the main looper after three
 * seconds and counts it in reconnectAttempts. Once the count reaches maxRetries it schedules
 * nothing, and nothing in this class lowers the count again.
 */
package com.rennotor.appcore.sipmanager;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.logging.Loggers;

/**
 * Recovery after a failed PjSipManager.start(): a new start is tried after RETRY_DELAY_MILLIS, at
 * most maxRetries times in a row.
 */
final class PjSipManager$start$2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    static final long RETRY_DELAY_MILLIS = 3000L;

    private final PjSipManager manager;

    PjSipManager$start$2(PjSipManager manager, Continuation<? super Unit> completion) {
        this.manager = manager;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        final PjSipManager pjSipManager = manager;
        // If the count starts at 0 and maxRetries is 3, retries 1 to 3 are scheduled and a fourth
        // failed start schedules nothing.
        if (pjSipManager.reconnectAttempts < pjSipManager.maxRetries) {
            pjSipManager.reconnectAttempts++;
            Loggers.multiLogger.debug("start => retry " + pjSipManager.reconnectAttempts);
            // The retry is posted to the main thread whatever the coroutine's dispatcher is. The
            // block returns at once instead of suspending for the delay.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    pjSipManager.start();
                }
            }, RETRY_DELAY_MILLIS);
        }
        return Unit.INSTANCE;
    }
}
