/*
 * Holds one RxJava 2 CompositeDisposable that every add, from either RxJava version, goes into.
 * dispose, d and disposeAll all end it for good, so later adds return false and dispose their
 * argument at once. clear only empties it.
 */
package disposables;

import io.reactivex.disposables.Disposable;

/**
 * The subscriptions a screen or view model holds, disposed together when it is cleared. Hands on to
 * RxJava's CompositeDisposable; c is add and d is dispose under the shrunk names some files call.
 */
public class CompositeDisposable implements Disposable {
    private final io.reactivex.disposables.CompositeDisposable composite = new io.reactivex.disposables.CompositeDisposable();

    public boolean add(Disposable disposable) {
        return composite.add(disposable);
    }

    /** An RxJava 3 subscription, disposed with the others. */
    public boolean add(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // The bag holds a wrapper whose action disposes the RxJava 3 subscription when the bag is
        // disposed or cleared. Disposing the subscription directly leaves the wrapper in the bag.
        return composite.add(io.reactivex.disposables.Disposables.fromAction(disposable::dispose));
    }

    /** add */
    public boolean c(Disposable disposable) {
        return composite.add(disposable);
    }

    /** Disposes what is held, and what is added later. */
    public void dispose() {
        composite.dispose();
    }

    /** dispose */
    public void d() {
        composite.dispose();
    }

    public void disposeAll() {
        composite.dispose();
    }

    /** Disposes what is held; the composite stays usable. */
    public void clear() {
        composite.clear();
    }

    public boolean isDisposed() {
        return composite.isDisposed();
    }
}
