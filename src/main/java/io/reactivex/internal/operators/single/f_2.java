/*
 * Picks, by b, how the callable in a becomes the result for each subscriber: as a thrown error or
 * as the value.
 */
package io.reactivex.internal.operators.single;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * The app's shrunk single-from-callable operator. Kinds: 0 = error, the callable supplying the
 * Throwable to signal; 1 = fromCallable, its result being the value.
 */
public final class f_2<T> extends n9.n_2<T> {

    public final Object a;

    public final int b;

    public f_2(Object callable, int kind) {
        this.a = callable;
        this.b = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(SingleObserver<? super T> observer) {
        switch (b) {
            case 0:
                // The callable runs anew for each subscriber, and its returned Throwable is what
                // gets signalled.
                Single.<T>error((Callable<? extends Throwable>) a).subscribe(observer);
                return;
            case 1:
                // The callable runs at subscription. A null result or a thrown exception reaches
                // the observer as onError.
                Single.fromCallable((Callable<T>) a).subscribe(observer);
                return;
            default:
                // Only kinds 0 and 1 are valid. Any other value fails at subscription time.
                throw new IllegalStateException("Unknown kind " + b);
        }
    }
}
