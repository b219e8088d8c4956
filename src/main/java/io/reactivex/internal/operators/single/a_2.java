/*
 * Checks that b is 0, then builds a Single.create source from a for each subscriber.
 */
package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

/**
 * The app's shrunk single-source operator. Kinds: 0 = create, the source being the
 * SingleOnSubscribe that is handed an emitter on each subscription.
 */
public final class a_2<T> extends n9.n_2<T> {

    public final Object a;

    public final int b;

    public a_2(Object source, int kind) {
        this.a = source;
        this.b = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(SingleObserver<? super T> observer) {
        if (b != 0) {
            throw new IllegalStateException("Unknown kind " + b);
        }
        // The SingleOnSubscribe runs once per subscriber, and only the first success or error from
        // its emitter reaches the observer.
        Single.create((SingleOnSubscribe<T>) a).subscribe(observer);
    }
}
