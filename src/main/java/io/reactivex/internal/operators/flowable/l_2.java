/*
 * On each subscription, hooks two callbacks into the source's lifecycle. Items pass through
 * unchanged.
 */
package io.reactivex.internal.operators.flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * The app's shrunk flowable lifecycle peek: the consumer gets the Subscription on subscription
 * and the action runs on cancel.
 */
public final class l_2<T> extends n9.d_2<T> {

    public final Object a;

    public final Object b;

    public final Object c;

    public l_2(Object source, Object onSubscribe, Object onCancel) {
        this.a = source;
        this.b = onSubscribe;
        this.c = onCancel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(Subscriber<? super T> subscriber) {
        // The request hook is Functions.EMPTY_LONG_CONSUMER, so requests pass on with no side
        // effect. The action c runs on cancel only, not on onComplete or onError. If the consumer
        // b throws, the subscription is cancelled and the subscriber gets the error.
        Flowable.fromPublisher((Publisher<T>) a)
                .doOnLifecycle((Consumer<? super Subscription>) b, Functions.EMPTY_LONG_CONSUMER, (Action) c)
                .subscribe(subscriber);
    }
}
