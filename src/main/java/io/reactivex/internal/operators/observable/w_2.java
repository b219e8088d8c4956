/*
 * Resubscribes to the source a whenever the stream returned by handler b emits. The handler is
 * applied once per subscription.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

/**
 * The app's shrunk retryWhen: the handler gets the stream of errors (as the app's Observable) and
 * gives back the stream whose items trigger a new subscription to the source.
 */
public final class w_2<T> extends n9.f_2<T> {

    public final Object a;

    public final Object b;

    public w_2(Object source, Object handler) {
        this.a = source;
        this.b = handler;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribeActual(Observer<? super T> observer) {
        Function handler = (Function) b;
        // Each source error goes into the handler's stream. An emission from the returned stream
        // resubscribes the source, and a completion or error there reaches the observer as its
        // own.
        Observable.wrap((ObservableSource<T>) a)
                .retryWhen(errors -> (ObservableSource) handler.apply(new c0_2<>(errors, null, 3)))
                .subscribe(observer);
    }
}
