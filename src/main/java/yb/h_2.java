package yb;

import io.reactivex.Scheduler;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** Shrunk name for Retrofit's RxJava 2 call adapter factory. */
public final class h_2 {
    private h_2() {
    }

    /** Calls made through the adapter are subscribed on the given scheduler. */
    public static CallAdapter.Factory b(Scheduler scheduler) {
        return RxJava2CallAdapterFactory.createWithScheduler(scheduler);
    }
}
