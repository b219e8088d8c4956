/*
 * Wraps the source in doFinally for each subscriber, so the action in b runs once per
 * subscription.
 */
package io.reactivex.internal.operators.flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;

/** The app's shrunk flowable doFinally: the action runs once after completion, error or cancel. */
public final class j_2<T> extends n9.d_2<T> {

    public final Object a;

    public final Object b;

    public j_2(Object source, Object action) {
        this.a = source;
        this.b = action;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(Subscriber<? super T> subscriber) {
        // The action runs after the subscriber has received onComplete or onError, or after it
        // cancels, whichever comes first.
        Flowable.fromPublisher((Publisher<T>) a).doFinally((Action) b).subscribe(subscriber);
    }
}
