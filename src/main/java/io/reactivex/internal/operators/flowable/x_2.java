/*
 * Applies observeOn or subscribeOn to the wrapped publisher by c at each subscription, with b cast
 * to Scheduler.
 */
package io.reactivex.internal.operators.flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

/**
 * The app's shrunk flowable scheduling operator. Kinds: 0 = observeOn(Scheduler),
 * 1 = subscribeOn(Scheduler).
 */
public final class x_2<T> extends n9.d_2<T> {

    public final Object a;

    public final Object b;

    public final int c;

    public x_2(Object source, Object scheduler, int kind) {
        this.a = source;
        this.b = scheduler;
        this.c = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(Subscriber<? super T> subscriber) {
        Flowable<T> source = Flowable.fromPublisher((Publisher<T>) a);
        switch (c) {
            case 0:
                // observeOn delivers items to the subscriber on the scheduler's thread, through a
                // buffer of the default size.
                source.observeOn((Scheduler) b).subscribe(subscriber);
                return;
            case 1:
                // subscribeOn performs the subscription to the source on the scheduler. The
                // subscriber's callbacks then arrive on whatever thread the source emits on.
                source.subscribeOn((Scheduler) b).subscribe(subscriber);
                return;
            // Only kinds 0 and 1 exist. Any other value fails at subscription time.
            default:
                throw new IllegalStateException("Unknown kind " + c);
        }
    }
}
