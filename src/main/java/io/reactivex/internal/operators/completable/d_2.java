/*
 * Wraps a as a Completable on each subscription and applies the scheduling that c chooses. b is
 * cast to Scheduler only in kinds 0 and 1.
 */
package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;

/**
 * The app's shrunk completable scheduling operator. Kinds: 0 = observeOn(Scheduler),
 * 1 = subscribeOn(Scheduler), 2 = the source as it is (the scheduler unused).
 */
public final class d_2 extends n9.a_2 {

    public final Object a;

    public final Object b;

    public final int c;

    public d_2(Object source, Object scheduler, int kind) {
        this.a = source;
        this.b = scheduler;
        this.c = kind;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // wrap returns the source itself when it is already a Completable and adapts it otherwise,
        // so any CompletableSource is accepted.
        Completable source = Completable.wrap((CompletableSource) a);
        switch (c) {
            case 0:
                // observeOn moves only the completion or error signal onto the scheduler. The
                // source itself still runs on the subscribing thread.
                source.observeOn((Scheduler) b).subscribe(observer);
                return;
            case 1:
                // subscribeOn instead performs the subscription to the source on the scheduler.
                source.subscribeOn((Scheduler) b).subscribe(observer);
                return;
            case 2:
                source.subscribe(observer);
                return;
            default:
                // Only kinds 0 to 2 are valid. Any other value fails at subscription time.
                throw new IllegalStateException("Unknown kind " + c);
        }
    }
}
