/*
 * range emits 1, 2 and 3 on every subscription and then completes, so a handler zipped with it
 * pairs at most three errors.
 */
package reactive;

import io.reactivex.Observable;

/**
 * An Observable built by the app's own operators (n9.f_2 and the observable _2 operators build on
 * it), and the attempt numbers 1 to 3 that a retry handler pairs errors with.
 */
public abstract class ObservableWrapper<T> extends Observable<T> {

    /** The attempts 1, 2 and 3. */
    public static Observable<Integer> range() {
        return Observable.range(1, 3);
    }
}
