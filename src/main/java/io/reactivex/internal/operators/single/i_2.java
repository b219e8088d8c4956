/*
 * Defers building the RxJava chain until subscription: each subscribeActual call wraps the stored
 * source with Single.wrap, applies observeOn, subscribeOn or doFinally chosen by c, with b cast to
 * a Scheduler or an Action, and subscribes the observer to that result, so every subscriber gets
 * its own chain.
 */
package io.reactivex.internal.operators.single;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;

/**
 * The app's shrunk single scheduling and finally operator. Kinds: 0 = observeOn(Scheduler),
 * 1 = subscribeOn(Scheduler), 2 = doFinally(Action), run once after success, error or dispose.
 */
public final class i_2<T> extends n9.n_2<T> {

    public final Object a;

    public final Object b;

    public final int c;

    public i_2(Object source, Object argument, int kind) {
        this.a = source;
        this.b = argument;
        this.c = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(SingleObserver<? super T> observer) {
        Single<T> source = Single.wrap((SingleSource<T>) a);
        switch (c) {
            case 0:
                source.observeOn((Scheduler) b).subscribe(observer);
                return;
            case 1:
                source.subscribeOn((Scheduler) b).subscribe(observer);
                return;
            case 2:
                source.doFinally((Action) b).subscribe(observer);
                return;
            default:
                // The constructor does not check kind, so a bad value only fails here, when
                // something subscribes.
                throw new IllegalStateException("Unknown kind " + c);
        }
    }
}
