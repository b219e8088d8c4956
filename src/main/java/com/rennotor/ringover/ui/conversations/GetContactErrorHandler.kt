/*
 * Handles a failed contact lookup by logging it and posting a ShowMessageAction with the error
 * message to navigationState.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers

class GetContactErrorHandler(private val viewModel: ConversationInfoViewModel) :
    Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        Loggers.multiLogger.error("getContact => error: ${p1.message}")
        viewModel.navigationState.value = (ShowMessageAction("Acme Error\ngetInternalUser => Failed, msg: ${p1.message}"))
    }
}
