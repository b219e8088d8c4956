package n9;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.operators.observable.c0_2;
import io.reactivex.internal.operators.single.i_2;

import java.util.concurrent.Callable;

/**
 * The app's shrunk Single: the base of the io.reactivex.internal.operators.single _2 operators,
 * with the short names the files call.
 */
public abstract class n_2<T> extends Single<T> {

    /** just: the value, to every subscriber. */
    public static <T> n_2<T> c(T value) {
        return new io.reactivex.internal.operators.single.f_2<>((Callable<T>) () -> value, 1);
    }

    /** observeOn: the result is delivered on the scheduler. */
    public final i_2<T> d(Scheduler scheduler) {
        return new i_2<>(this, scheduler, 0);
    }

    /** subscribe. */
    public final void f(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    /** subscribeOn: the source is subscribed to on the scheduler. */
    public final i_2<T> h(Scheduler scheduler) {
        return new i_2<>(this, scheduler, 1);
    }

    /** toObservable. */
    public final f_2<T> i() {
        return new c0_2<>(toObservable(), null, 3);
    }
}
