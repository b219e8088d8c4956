/*
 * observeOn and subscribeOn wrap this Single with the Scheduler in i_2, which rebuilds the real
 * RxJava chain on each subscription. retryWhen and toObservable instead convert the Single first
 * and pass the result with null to z_2 or c0_2.
 */
package n9;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.v_2;
import io.reactivex.internal.operators.flowable.z_2;
import io.reactivex.internal.operators.observable.c0_2;
import io.reactivex.internal.operators.single.i_2;

import org.reactivestreams.Publisher;

/**
 * The app's shrunk Single: a real RxJava Single (through the app's SingleWrapper) whose operators
 * carry the shrunk names, each building one of the app's shrunk operator classes.
 */
public abstract class n_2<T> extends reactive.SingleWrapper<T> implements r_2<T> {

    @Override
    public abstract void subscribeActual(SingleObserver<? super T> observer);

    /** just: a Single of the one value. */
    public static <T> n_2<T> c(T value) {
        // Null is refused at once, since RxJava allows no null items; the Callable passed on
        // returns the same value on every subscription.
        if (value == null) {
            throw new NullPointerException("item is null");
        }
        return new io.reactivex.internal.operators.single.f_2<>((java.util.concurrent.Callable<T>) () -> value, 1);
    }

    /** observeOn */
    public final i_2<T> d(Scheduler scheduler) {
        return new i_2<>(this, scheduler, 0);
    }

    /**
     * retryWhen: the handler gets the errors (as the app's Flowable) and gives back the Publisher
     * whose items trigger a new subscription.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final z_2<T> e(Object handler) {
        Function function = (Function) handler;
        // retryWhen works on the Flowable form, so the Single is converted with toFlowable first;
        // the handler receives the errors stream through v_2 with code 3, and z_2 gets the retried
        // Flowable.
        return new z_2<>(toFlowable().retryWhen(errors -> (Publisher) function.apply(new v_2<>(errors, null, 3))),
                null);
    }

    /** subscribe */
    public final void f(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    /** subscribeOn */
    public final i_2<T> h(Scheduler scheduler) {
        return new i_2<>(this, scheduler, 1);
    }

    /** toObservable */
    public final c0_2<T> i() {
        // The Single becomes an Observable that emits its one value and completes, or errors, and
        // is passed to c0_2 with null and code 3, the same code the zip factories use.
        return new c0_2<>(toObservable(), null, 3);
    }
}
