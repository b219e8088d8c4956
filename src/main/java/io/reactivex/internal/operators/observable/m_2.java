/*
 * Wraps a and applies switchMap with the function b on each subscription.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

/**
 * The app's shrunk switchMap: each item mapped to an ObservableSource, only the latest one
 * followed.
 */
public final class m_2<T> extends n9.f_2<T> {

    public final Object a;

    public final Object b;

    public m_2(Object source, Object mapper) {
        this.a = source;
        this.b = mapper;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribeActual(Observer<? super T> observer) {
        // A new item disposes the inner source of the previous one. For example, if items 1 then 2
        // arrive quickly, values from 1's source stop once 2's source starts.
        Observable.wrap((ObservableSource) a).switchMap((Function) b).subscribe(observer);
    }
}
