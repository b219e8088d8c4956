/*
 * Chooses among four one-source operators by c at subscription time. b is cast to a Scheduler for
 * kinds 0 and 2 and to a Function for kind 1, and is ignored for kind 3.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

/**
 * The app's shrunk observable operator over one source. Kinds: 0 = subscribeOn(Scheduler),
 * 1 = map(Function), 2 = observeOn(Scheduler), 3 = the source as it is (the argument unused).
 */
public final class c0_2<T> extends n9.f_2<T> {

    public final Object a;

    public final Object b;

    public final int c;

    public c0_2(Object source, Object argument, int kind) {
        this.a = source;
        this.b = argument;
        this.c = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribeActual(Observer<? super T> observer) {
        // wrap returns the source unchanged when it is already an Observable, so kind 3 adds no
        // extra layer.
        Observable source = Observable.wrap((ObservableSource) a);
        switch (c) {
            case 0:
                // subscribeOn performs the subscription to the source on the scheduler.
                source.subscribeOn((Scheduler) b).subscribe(observer);
                return;
            case 1:
                // A mapper that returns null ends the stream with a NullPointerException.
                source.map((Function) b).subscribe(observer);
                return;
            case 2:
                // observeOn delivers each signal to the observer on the scheduler instead of on
                // the source's thread.
                source.observeOn((Scheduler) b).subscribe(observer);
                return;
            case 3:
                // w_2 uses this kind to hand RxJava's error stream to its handler as this class.
                source.subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + c);
        }
    }
}
