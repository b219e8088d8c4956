/*
 * Gives the attempt sequence 1 to 3 under four names, all returning the same range. retryWhen
 * pairs an error stream with that sequence through zipWith.
 */
package reactive;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

import org.reactivestreams.Publisher;

/**
 * The stream of errors that a retryWhen handler receives, and the attempt numbers it is paired with:
 * the use cases retry a failed request up to three times, so the attempts run from 1 to 3.
 */
public abstract class ErrorFlowable<T> extends Flowable<T> {

    /** The attempts 1, 2 and 3. */
    public static Flowable<Integer> attempts() {
        return Flowable.range(1, 3);
    }

    public static Flowable<Integer> retryAttempts() {
        return attempts();
    }

    public static Flowable<Integer> range() {
        return attempts();
    }

    public static Flowable<Integer> defaultRetryPolicy() {
        return attempts();
    }

    /** Pairs each error with the next attempt number (zipWith), the pair built by zipper. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Flowable retryWhen(Publisher attempts, BiFunction zipper) {
        // zipWith stops once either side completes, so only the first three errors get a pair. A
        // fourth error finds no attempt left, and the result ends.
        return zipWith(attempts, zipper);
    }
}
