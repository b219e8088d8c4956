/*
 * Captured once at class initialization, so a later RxJavaPlugins io override does not change this
 * field.
 */
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The Rx scheduler that the use cases' requests run on. */
public final class IoSchedulers {
    public static final Scheduler io = Schedulers.io();

    private IoSchedulers() {
    }
}
