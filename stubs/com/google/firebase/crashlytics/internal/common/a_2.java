package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Crashlytics controller: keeps the last log lines and the recorded exceptions in
 * memory; e is the worker its log tasks are queued on.
 */
public final class a_2 {

    private static final int MAX_LINES = 256;

    public final Worker e = new Worker();

    private final Deque<String> lines = new ArrayDeque<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    public synchronized void writeLog(long timestamp, String message) {
        if (lines.size() == MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(timestamp + " " + message);
    }

    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public synchronized List<String> logLines() {
        return new ArrayList<>(lines);
    }

    public synchronized List<Throwable> recordedExceptions() {
        return new ArrayList<>(exceptions);
    }

    /** One background thread running the queued tasks in order. */
    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "crashlytics-worker");
            thread.setDaemon(true);
            return thread;
        });

        public void f(Runnable task) {
            executor.execute(task);
        }
    }
}
