/*
 * Serves as the onSubscribe callback of a subscriber that lifts every backpressure limit. On
 * subscription it requests Long.MAX_VALUE, which Reactive Streams treats as unbounded demand, so
 * the upstream may emit without waiting for further requests.
 */
package com.rennotor.ringover.business;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

/**
 * The subscribe handler of a Flowable's subscriber that takes every item: it asks the upstream for
 * all of them at once. The kind only tells apart the call sites that share this class.
 */
public final class DefaultSubscriptionHandler implements Consumer<Subscription> {
    public final int kind;

    public DefaultSubscriptionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}
