/*
 * Zips the source with another publisher through the function in c each time it is subscribed. All
 * three fields are cast from Object only at that point.
 */
package io.reactivex.internal.operators.flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

/** The app's shrunk zipWith: pairs each item of the source with the next one of the other. */
public final class b0_2<T> extends n9.d_2<T> {

    public final Object a;

    public final Object b;

    public final Object c;

    public b0_2(Object source, Object other, Object zipper) {
        this.a = source;
        this.b = other;
        this.c = zipper;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribeActual(Subscriber<? super T> subscriber) {
        // Output stops when either side runs out. For example, 3 source items and 2 other items
        // give the subscriber 2 combined values.
        Flowable.fromPublisher((Publisher) a).zipWith((Publisher) b, (BiFunction) c).subscribe(subscriber);
    }
}
