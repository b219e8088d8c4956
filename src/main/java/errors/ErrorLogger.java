/*
 * Every field is the same Schedulers.io() instance, taken once when the class loads, so work
 * scheduled through any of them shares RxJava's io thread pool.
 */
package errors;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The Rx io scheduler, under the field names the files read. */
public final class ErrorLogger {
    public static final Scheduler io = Schedulers.io();
    public static final Scheduler IO = io;
    public static final Scheduler background = io;
    public static final Scheduler backgroundScheduler = io;
    public static final Scheduler scheduler = io;
    public static final Scheduler INSTANCE = io;
    public static final Scheduler b = io;

    private ErrorLogger() {
    }
}
