/*
 * Adds subscribe and dispose callbacks to a wrapped source for each subscription. Only kind 1
 * exists, and d is checked before anything is subscribed.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The app's shrunk observable lifecycle peek. Kinds: 1 = doOnLifecycle, the consumer getting the
 * Disposable on subscription and the action running on dispose.
 */
public final class e_2<T> extends n9.f_2<T> {

    public final Object a;

    public final Object b;

    public final Object c;

    public final int d;

    public e_2(Object source, Object onSubscribe, Object onDispose, int kind) {
        this.a = source;
        this.b = onSubscribe;
        this.c = onDispose;
        this.d = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(Observer<? super T> observer) {
        if (d != 1) {
            throw new IllegalStateException("Unknown kind " + d);
        }
        // The dispose action runs only when downstream disposes, not on completion or error. If
        // the subscribe consumer throws, the source is disposed and the observer gets that error.
        Observable.wrap((ObservableSource<T>) a)
                .doOnLifecycle((Consumer<? super Disposable>) b, (Action) c)
                .subscribe(observer);
    }
}
