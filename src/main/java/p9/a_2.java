/*
 * Wraps one CompositeDisposable. d ends the current subscriptions and leaves the holder usable,
 * while dispose ends them and also makes the holder refuse new ones.
 */
package p9;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** The subscriptions a screen holds, ended together. */
public final class a_2 implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Holds the subscription until the next clear. */
    public boolean c(Disposable disposable) {
        // Returns false, and disposes the subscription at once, when the holder was already
        // disposed.
        return disposables.add(disposable);
    }

    /** Ends every subscription held; new ones can still be added. */
    public void d() {
        disposables.clear();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
