/*
 * Wraps Firebase Performance. start and startTrace both create and start a named trace, which the
 * caller must stop. incrementMetric records one counter bump as its own short trace.
 */
package tracing;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

/** Starts Firebase Performance traces for the use cases and counts their API errors. */
public final class PerformanceTracer {

    private PerformanceTracer() {
    }

    /** Starts and returns a trace; the caller stops it when the work is done. */
    public static Trace startTrace(String traceName) {
        return FirebasePerformance.startTrace(traceName);
    }

    public static Trace start(String traceName) {
        return startTrace(traceName);
    }

    /** Adds to one counter of the named trace, in a trace of its own that is stopped at once. */
    public static void incrementMetric(String traceName, String metricName, long incrementBy) {
        // Each call makes a separate trace. Two calls of incrementMetric("x", "api_error", 1)
        // report two traces with 1 each, not one trace with 2.
        Trace trace = startTrace(traceName);
        trace.incrementMetric(metricName, incrementBy);
        trace.stop();
    }
}
