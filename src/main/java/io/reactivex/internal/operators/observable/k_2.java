/*
 * The one shared instance c answers every subscriber with an empty disposable and an immediate
 * onComplete, and never emits an item.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;

/** The app's shrunk empty Observable: completes at once. */
public final class k_2 extends n9.f_2<Object> {

    public static final k_2 c = new k_2();

    private k_2() {
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }
}
