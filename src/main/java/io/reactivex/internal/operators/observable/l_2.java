/*
 * Wraps a and applies flatMap with the mapper b on each subscription, using c as the buffer size.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

/** The app's shrunk flatMap: each item mapped to an ObservableSource, all merged. */
public final class l_2<T> extends n9.f_2<T> {

    public final Object a;

    public final Object b;

    public final int c;

    public l_2(Object source, Object mapper, int bufferSize) {
        this.a = source;
        this.b = mapper;
        this.c = bufferSize;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribeActual(Observer<? super T> observer) {
        // false makes an inner error end the stream at once, and Integer.MAX_VALUE subscribes to
        // every inner source without limit. c sizes each inner queue and must be positive.
        Observable.wrap((ObservableSource) a).flatMap((Function) b, false, Integer.MAX_VALUE, c)
                .subscribe(observer);
    }
}
