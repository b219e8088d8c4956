/*
 * Each operator method passes either this Completable or a retried copy of it, together with a
 * Scheduler or null and an int code, to the d_2 constructor; observeOn and subscribeOn differ only
 * in that code, 0 versus 1.
 */
package n9;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.d_2;
import io.reactivex.internal.operators.flowable.v_2;

import org.reactivestreams.Publisher;

/**
 * The app's shrunk Completable: a real RxJava Completable whose operators carry the shrunk names,
 * each building one of the app's shrunk operator classes.
 */
public abstract class a_2 extends reactive.CompletableWrapper implements c_2 {

    @Override
    public abstract void subscribeActual(CompletableObserver observer);

    /** observeOn */
    public final d_2 b(Scheduler scheduler) {
        return new d_2(this, scheduler, 0);
    }

    /**
     * retryWhen: the handler gets the errors (as the app's Flowable) and gives back the Publisher
     * whose items trigger a new subscription.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final d_2 c(Object handler) {
        Function function = (Function) handler;
        // RxJava calls the lambda once per subscription with the errors stream, which is first
        // passed to v_2 with code 3. The handler's result must be a Publisher, or the cast fails.
        Completable retried = retryWhen(errors -> (Publisher) function.apply(new v_2<>(errors, null, 3)));
        // The retry is applied here with RxJava's own retryWhen, so d_2 receives the finished
        // chain with null in place of a Scheduler and code 2.
        return new d_2(retried, null, 2);
    }

    /** subscribe */
    public final void d(CompletableObserver observer) {
        subscribe(observer);
    }

    /** subscribeOn */
    public final d_2 f(Scheduler scheduler) {
        return new d_2(this, scheduler, 1);
    }
}
