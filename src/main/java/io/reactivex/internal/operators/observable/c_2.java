/*
 * Builds a fresh source for each subscriber from a, as create or as error, depending on b.
 */
package io.reactivex.internal.operators.observable;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

/**
 * The app's shrunk observable source operator. Kinds: 0 = create, the source being the
 * ObservableOnSubscribe handed an emitter on each subscription; 1 = error, the callable supplying
 * the Throwable to signal.
 */
public final class c_2<T> extends n9.f_2<T> {

    public final Object a;

    public final int b;

    public c_2(Object source, int kind) {
        this.a = source;
        this.b = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(Observer<? super T> observer) {
        switch (b) {
            case 0:
                // Each subscription calls the ObservableOnSubscribe again with its own emitter, so
                // its work repeats for every subscriber and nothing is shared between them.
                Observable.create((ObservableOnSubscribe<T>) a).subscribe(observer);
                return;
            case 1:
                // The callable runs per subscriber. If it returns null, the observer gets a
                // NullPointerException instead.
                Observable.<T>error((Callable<? extends Throwable>) a).subscribe(observer);
                return;
            default:
                // Only kinds 0 and 1 are valid. Any other value fails at subscription time.
                throw new IllegalStateException("Unknown kind " + b);
        }
    }
}
