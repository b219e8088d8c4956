/*
 * Adds two callbacks around a wrapped source each time it is subscribed. All signals pass on to
 * the observer unchanged.
 */
package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The app's shrunk completable peek: the consumer gets the Disposable on subscription and the
 * action runs after the source completes or fails.
 */
public final class f_2 extends n9.a_2 {

    public final Object a;

    public final Object b;

    public final Object c;

    public f_2(Object source, Object onSubscribe, Object onAfterTerminate) {
        this.a = source;
        this.b = onSubscribe;
        this.c = onAfterTerminate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(CompletableObserver observer) {
        // doOnSubscribe runs before the observer's own onSubscribe. doAfterTerminate runs only
        // after the observer has received onComplete or onError, and never on dispose.
        Completable.wrap((CompletableSource) a)
                .doOnSubscribe((Consumer<? super Disposable>) b)
                .doAfterTerminate((Action) c)
                .subscribe(observer);
    }
}
