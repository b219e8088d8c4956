package reactive;

import io.reactivex.Observable;

/**
 * The stream of errors that a retryWhen handler receives, and the attempt numbers 1 to 3 it is paired
 * with (the use cases retry a failed request up to three times).
 */
public abstract class ObservableWrapper<T> extends Observable<T> {

    /** The attempts 1, 2 and 3. */
    public static Observable<Integer> range() {
        return Observable.range(1, 3);
    }
}
