/*
 * Error callback for the team-members request. It only logs, and it writes nothing to the cache.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import app.logging.Loggers

internal object InitStateTeamMembersError: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("get cached conversations => error: $error")
    }
}
