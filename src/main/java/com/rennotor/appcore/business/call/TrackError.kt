package com.rennotor.appcore.business.call

import tracing.PerformanceTracer

/**
 * Counts one failed API request: adds [count] to the metric [metricName] of the trace [traceName].
 */
internal fun trackError(traceName: String, metricName: String, count: Long) =
    PerformanceTracer.incrementMetric(traceName, metricName, count)
