/*
 * Puts off the work until subscription: the callable in a runs once per subscriber, and its value
 * is emitted followed by completion.
 */
package io.reactivex.internal.operators.observable;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;

/** The app's shrunk fromCallable: emits the callable's result on each subscription. */
public final class o_2<T> extends n9.f_2<T> {

    public final Object a;

    public o_2(Object callable) {
        this.a = callable;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(Observer<? super T> observer) {
        // A null result or an exception from the callable reaches the observer as onError.
        Observable.fromCallable((Callable<T>) a).subscribe(observer);
    }
}
