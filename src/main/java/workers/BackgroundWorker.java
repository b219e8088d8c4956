/*
 * One worker thread runs submitted tasks one at a time, in submission order. It is a daemon, so it
 * never keeps the process alive. Each Future carries its task's result or exception.
 */
package workers;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs the crash reporter's writes one after another on its own thread. */
public final class BackgroundWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crash-reporter-worker");
        thread.setDaemon(true);
        return thread;
    });

    public <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }
}
