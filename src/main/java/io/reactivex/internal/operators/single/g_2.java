/*
 * Applies the function b to the wrapped single a in one of three ways chosen by c, all on raw
 * types so any value type passes through.
 */
package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * The app's shrunk single mapping operator. Kinds: 0 = flatMap (the function gives the next
 * SingleSource), 1 = onErrorResumeNext (the function gives the SingleSource to resume with from the
 * error), 2 = map.
 */
public final class g_2<T> extends n9.n_2<T> {

    public final Object a;

    public final Object b;

    public final int c;

    public g_2(Object source, Object function, int kind) {
        this.a = source;
        this.b = function;
        this.c = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribeActual(SingleObserver<? super T> observer) {
        Single source = Single.wrap((SingleSource) a);
        // The same cast serves every kind: the function maps a value in kinds 0 and 2 and a
        // Throwable in kind 1.
        Function function = (Function) b;
        switch (c) {
            case 0:
                // The function's SingleSource for the value is subscribed next, and its outcome
                // becomes this one's.
                source.flatMap(function).subscribe(observer);
                return;
            case 1:
                // A success passes through unchanged. On error, the source the function returns
                // for that Throwable is subscribed in its place.
                source.onErrorResumeNext(function).subscribe(observer);
                return;
            case 2:
                // A mapper that returns null ends in a NullPointerException error.
                source.map(function).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + c);
        }
    }
}
