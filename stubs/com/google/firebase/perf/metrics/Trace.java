// Stand-in for Firebase Performance's custom trace (com.google.firebase.perf.metrics.Trace): the
// library is not served here. It measures locally (start/stop times, counters) and logs the result;
// nothing is sent to a server.
package com.google.firebase.perf.metrics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new LinkedHashMap<>();
    private long startNanos = -1L;
    private long stopNanos = -1L;

    Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public String getName() {
        return name;
    }

    public synchronized void start() {
        if (startNanos < 0L) {
            startNanos = System.nanoTime();
        }
    }

    /** Stops the trace once; a trace never started or already stopped is left as it is. */
    public synchronized void stop() {
        if (startNanos < 0L || stopNanos >= 0L) {
            return;
        }
        stopNanos = System.nanoTime();
        Log.d("FirebasePerformance", "trace " + name + ": " + (stopNanos - startNanos) / 1000L + "us " + metrics);
    }

    public synchronized void incrementMetric(String metricName, long incrementBy) {
        // Counts here even before start or after stop; the library ignores increments on a trace
        // that is not running.
        Long current = metrics.get(metricName);
        metrics.put(metricName, (current == null ? 0L : current) + incrementBy);
    }

    public synchronized long getLongMetric(String metricName) {
        Long current = metrics.get(metricName);
        return current == null ? 0L : current;
    }
}
