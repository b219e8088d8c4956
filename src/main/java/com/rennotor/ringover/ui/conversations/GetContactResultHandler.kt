/*
 * Receives the ContactPairResult built by GetContactPairCombiner, logs both sides and finishes the
 * conversation setup with one contact, trying the team contact first.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers.multiLogger

class GetContactResultHandler(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as ContactPairResult
        multiLogger.debug("getContact => team contact: ${result.teamContact}")
        multiLogger.debug("getContact => external contact: ${result.externalContact}")
        result.teamContact?.let {
            multiLogger.debug("finalizeConversationWithInternalUser => contact: $it")
            viewModel.finalizeConversationWithUser(it)
        } ?: result.externalContact?.let {
            multiLogger.debug("finalizeConversationWithExternalUser => contact: $it")
            viewModel.finalizeConversationWithUser(it)
        }
    }
}
