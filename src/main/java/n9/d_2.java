/*
 * The operators hand this Flowable, an argument and an int code to the x_2 or b0_2 constructor;
 * observeOn and subscribeOn differ only in that code, 0 versus 1, and zipWith passes other and
 * zipper untyped.
 */
package n9;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.flowable.b0_2;
import io.reactivex.internal.operators.flowable.v_2;
import io.reactivex.internal.operators.flowable.x_2;

import org.reactivestreams.Subscriber;

/**
 * The app's shrunk Flowable: a real RxJava Flowable whose operators carry the shrunk names, each
 * building one of the app's shrunk operator classes.
 */
public abstract class d_2<T> extends reactive.ErrorFlowable<T> {

    @Override
    public abstract void subscribeActual(Subscriber<? super T> subscriber);

    /** observeOn */
    public final x_2<T> d(Scheduler scheduler) {
        return new x_2<>(this, scheduler, 0);
    }

    /** The attempt numbers of the retry policies: 1, 2, 3. */
    public static v_2<Integer> e() {
        // Flowable.range(1, 3) takes a start and a count, so it emits 1, 2 and 3 and then
        // completes; the result is passed to v_2 with null and code 3.
        return new v_2<>(Flowable.range(1, 3), null, 3);
    }

    /** subscribe */
    public final void g(Subscriber<? super T> subscriber) {
        subscribe(subscriber);
    }

    /** subscribeOn */
    public final x_2<T> k(Scheduler scheduler) {
        return new x_2<>(this, scheduler, 1);
    }

    /** zipWith */
    public final b0_2<T> l(Object other, Object zipper) {
        return new b0_2<>(this, other, zipper);
    }
}
