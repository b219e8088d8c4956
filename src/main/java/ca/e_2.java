/*
 * Shares one io scheduler, whose thread pool grows as needed, so blocking calls stay off the main
 * thread.
 */
package ca;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler for blocking work: network, files, the database. */
public final class e_2 {
    public static final Scheduler b = Schedulers.io();

    private e_2() {
    }
}
