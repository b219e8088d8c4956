/*
 * Logs a failed cached-conversations lookup to the error log and changes nothing else.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers

object CachedConversationErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Loggers.multiLogger.error("get cached conversations => error: $it")
    }
}
