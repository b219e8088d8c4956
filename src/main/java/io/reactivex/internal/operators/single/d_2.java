/*
 * Wraps the single source a and applies doOnSubscribe with the consumer b, after checking that c
 * is 1.
 */
package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The app's shrunk single peek operator. Kinds: 1 = doOnSubscribe, the consumer getting the
 * Disposable before the source runs.
 */
public final class d_2<T> extends n9.n_2<T> {

    public final Object a;

    public final Object b;

    public final int c;

    public d_2(Object source, Object consumer, int kind) {
        this.a = source;
        this.b = consumer;
        this.c = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(SingleObserver<? super T> observer) {
        if (c != 1) {
            throw new IllegalStateException("Unknown kind " + c);
        }
        // The consumer runs before the observer's onSubscribe. If it throws, the source's
        // disposable is disposed and the observer gets that error instead of a value.
        Single.wrap((SingleSource<T>) a).doOnSubscribe((Consumer<? super Disposable>) b).subscribe(observer);
    }
}
