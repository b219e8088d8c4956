/*
 * b makes a Retrofit adapter factory whose Rx calls subscribe on the given scheduler, so callers
 * need no subscribeOn of their own.
 */
package yb;

import io.reactivex.Scheduler;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** Retrofit's RxJava 2 call adapters. */
public final class h_2 {

    private h_2() {
    }

    /** Adapters whose calls are subscribed on the scheduler. */
    public static CallAdapter.Factory b(Scheduler scheduler) {
        return RxJava2CallAdapterFactory.createWithScheduler(scheduler);
    }
}
