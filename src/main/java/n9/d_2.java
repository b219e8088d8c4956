package n9;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.operators.flowable.b0_2;

import org.reactivestreams.Publisher;

/**
 * The app's shrunk Flowable: the base of the io.reactivex.internal.operators.flowable _2
 * operators, with the short names the files call.
 */
public abstract class d_2<T> extends Flowable<T> {

    /** The attempt numbers of a request tried at most three times: 1, 2 and 3. */
    public static Flowable<Integer> e() {
        return Flowable.range(1, 3);
    }

    /** zipWith: each item paired with the next one of the other source. */
    public final <U, R> b0_2<R> l(Publisher<? extends U> other, BiFunction<? super T, ? super U, ? extends R> zipper) {
        return new b0_2<>(this, other, zipper);
    }
}
