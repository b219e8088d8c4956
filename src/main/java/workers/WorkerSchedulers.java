/*
 * Both fields name the same shared Schedulers.io() scheduler, so work on either draws from one
 * thread pool.
 */
package workers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The Rx scheduler that the use cases' requests run on. */
public final class WorkerSchedulers {
    public static final Scheduler io = Schedulers.io();
    public static final Scheduler background = Schedulers.io();

    private WorkerSchedulers() {
    }
}
