/*
 * Turns the source into one result for each observer, choosing the operator by whether b is null.
 */
package io.reactivex.internal.operators.flowable;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;

/**
 * The app's shrunk flowable-to-single: the single item of the source, else the default value
 * (an error when there is none).
 */
public final class z_2<T> extends n9.n_2<T> {

    public final Object a;

    public final T b;

    public z_2(Object source, T defaultValue) {
        this.a = source;
        this.b = defaultValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(SingleObserver<? super T> observer) {
        // When b is null, an empty source ends in an error. When b is set, an empty source yields
        // b. Two or more items end in an error either way, so a null default can never serve as a
        // fallback.
        Flowable<T> source = Flowable.fromPublisher((Publisher<T>) a);
        (b == null ? source.singleOrError() : source.single(b)).subscribe(observer);
    }
}
