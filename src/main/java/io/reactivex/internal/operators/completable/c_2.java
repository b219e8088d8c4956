/*
 * Chooses its operator by b on every subscription and treats a as either an Iterable of sources or
 * a Callable of Throwable. The Object field type lets one class serve both.
 */
package io.reactivex.internal.operators.completable;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

/**
 * The app's shrunk completable operators. Kinds: 0 = merge, the Iterable of completables as one
 * (each subscribed in order, done when all are); 1 = error, the callable supplying the Throwable
 * to signal.
 */
public final class c_2 extends n9.a_2 {

    public final Object a;

    public final int b;

    public c_2(Object callable, int kind) {
        this.a = callable;
        this.b = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(CompletableObserver observer) {
        if (b == 0) {
            // An error from any merged source ends the merge and disposes the others. An empty
            // Iterable completes at once.
            Completable.merge((Iterable<? extends io.reactivex.CompletableSource>) a).subscribe(observer);
            return;
        }
        // Any kind other than 0 or 1 fails only when someone subscribes, not when the object is
        // constructed.
        if (b != 1) {
            throw new IllegalStateException("Unknown kind " + b);
        }
        // The callable runs anew for each subscriber, so each one gets the Throwable it returns at
        // that moment.
        Completable.error((Callable<? extends Throwable>) a).subscribe(observer);
    }
}
