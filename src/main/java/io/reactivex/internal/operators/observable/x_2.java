/*
 * Holds one value in b and the mapper in a, the reverse of the constructor's order. Each
 * subscription emits what the source that a returns for b emits.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

/** The app's shrunk scalar flatMap: the one value mapped to the ObservableSource to follow. */
public final class x_2<T> extends n9.f_2<T> {

    public final Object a;

    public final Object b;

    public x_2(Object mapper, Object value) {
        this.a = mapper;
        this.b = value;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribeActual(Observer<? super T> observer) {
        // Observable.just rejects null, so a null b fails with a NullPointerException when someone
        // subscribes.
        Observable.just(b).flatMap((Function) a).subscribe(observer);
    }
}
