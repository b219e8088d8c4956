/*
 * Handles a failed conversation-files request by logging it and posting a ShowMessageAction
 * carrying the error message to navigationState.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers

class GetConversationFilesErrorHandler(private val viewModel: ConversationInfoViewModel) :
    Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        Loggers.multiLogger.error("getConversationFilesUseCase => get conversation from cache error: $p1")
        viewModel.navigationState.value = (ShowMessageAction("Acme Error\ngetConversationFilesUseCase => Failed, msg: ${p1.message}"))
    }
}
