package app.logging

import tracing.PerformanceTracer

/**
 * Each call starts, bumps and stops its own trace, so each call reports one metric increment.
 */
object Breadcrumbs {
    // Counts a failed API request on a short-lived performance trace
    fun incrementTraceMetric(traceName: String, metricName: String, count: Long) {
        val trace = PerformanceTracer.startTrace(traceName)
        trace.incrementMetric(metricName, count)
        trace.stop()
    }
}
