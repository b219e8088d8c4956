/*
 * The one shared instance a serves every subscription, and the private constructor stops others
 * from being made. Each observer gets onSubscribe with an empty disposable, then onComplete at
 * once.
 */
package io.reactivex.internal.operators.completable;

import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

/** The app's shrunk empty Completable: completes at once. */
public final class a_2 extends n9.a_2 {

    public static final a_2 a = new a_2();

    private a_2() {
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.complete(observer);
    }
}
