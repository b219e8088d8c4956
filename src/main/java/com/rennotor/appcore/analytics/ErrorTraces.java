/*
 * Forwards failed-request counts to PerformanceTracer metrics and keeps no state of its own.
 */
package com.rennotor.appcore.analytics;

import tracing.PerformanceTracer;

/** The error counts of the failed requests, kept as metrics of a performance trace. */
public final class ErrorTraces {

    private ErrorTraces() {
    }

    /** Adds the count to the metric of the named trace. */
    public static void record(String traceName, String metricName, long count) {
        // The count is added to the metric's current value, so recording 1 and then 2 gives 3.
        PerformanceTracer.incrementMetric(traceName, metricName, count);
    }
}
