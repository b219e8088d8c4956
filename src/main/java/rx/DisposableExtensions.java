/*
 * Two addTo overloads, one for each composite type; both drop the boolean that add returns.
 */
package rx;

import disposables.CompositeDisposable;

/** Hands a subscription to the holder that disposes it with the screen (rxkotlin's addTo). */
public final class DisposableExtensions {

    private DisposableExtensions() {
    }

    public static void addTo(io.reactivex.rxjava3.disposables.Disposable disposable, CompositeDisposable disposables) {
        disposables.add(disposable);
    }

    public static void addTo(io.reactivex.rxjava3.disposables.Disposable disposable, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        // RxJava's add disposes the subscription at once when the composite is already disposed.
        disposables.add(disposable);
    }
}
