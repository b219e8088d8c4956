package n9;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.completable.d_2;

/**
 * The app's shrunk Completable: the base of the io.reactivex.internal.operators.completable _2
 * operators, with the short names the files call.
 */
public abstract class a_2 extends Completable {

    /** observeOn: completion is delivered on the scheduler. */
    public final d_2 b(Scheduler scheduler) {
        return new d_2(this, scheduler, 0);
    }

    /** subscribe. */
    public final void d(CompletableObserver observer) {
        subscribe(observer);
    }

    /** subscribeOn: the source is subscribed to on the scheduler. */
    public final d_2 f(Scheduler scheduler) {
        return new d_2(this, scheduler, 1);
    }
}
