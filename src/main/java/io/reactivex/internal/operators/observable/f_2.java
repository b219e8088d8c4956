/*
 * Sends every Observer and Disposable call to one RxJava DoOnEachObserver built from the cast
 * callbacks, so an instance can stand as the observer of an upstream source.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The app's shrunk do-on-each observer: runs the callbacks around each signal, then hands the
 * signal on to the downstream observer; the last action runs after the stream terminates.
 */
public final class f_2<T> implements Observer<T>, Disposable {

    private final ObservableDoOnEach.DoOnEachObserver<T> observer;

    @SuppressWarnings("unchecked")
    public f_2(Observer<? super T> downstream, Object onNext, Object onError, Object onComplete,
            Object onAfterTerminate) {
        // The casts happen once here, so a callback of the wrong type fails at construction rather
        // than at the first signal.
        this.observer = new ObservableDoOnEach.DoOnEachObserver<>(downstream, (Consumer<? super T>) onNext,
                (Consumer<? super Throwable>) onError, (Action) onComplete, (Action) onAfterTerminate);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        // The onNext consumer runs before the item goes downstream. If it throws, the upstream is
        // disposed and the error is routed to onError.
        observer.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        observer.onError(t);
    }

    @Override
    public void onComplete() {
        // The onComplete action runs first, then downstream's onComplete, then the after-terminate
        // action. An exception from that last action goes to RxJavaPlugins.onError, not
        // downstream.
        observer.onComplete();
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
