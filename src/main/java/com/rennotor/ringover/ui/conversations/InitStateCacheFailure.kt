/*
 * Error callback for reading cached conversations. It only logs the error, so no state is posted.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers.multiLogger

object InitStateCacheFailure : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val error = p1 as Throwable
        multiLogger.error("get cached conversations => error: $error")
    }
}
