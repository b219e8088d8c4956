/*
 * Each getter looks its scheduler up on every call, so RxJava and RxAndroid plugin hooks apply
 * whenever they were set.
 */
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The Rx schedulers the screens observe on (Android's main thread) and the work runs on (io). */
public final class SchedulerProvider {

    private SchedulerProvider() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler ui() {
        // Returns the same scheduler as mainThread, so the two names are interchangeable.
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
