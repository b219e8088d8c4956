/*
 * Shows the cached conversations at once and flags them as cached, then starts an API fetch with
 * false; the cache error path passes true instead.
 */
package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers

class PushSmsCacheCompletedAction(private val viewModel: PushSmsViewVMImpl) : (PhoneContactsSmsResult) -> Unit {
    override fun invoke(result: PhoneContactsSmsResult) {
        Loggers.debug("conversationFromCache => completed")
        viewModel.finalizeConversations(result.phoneContacts, result.pushSms)
        viewModel.latestPushSmsMessagesFromCache = true
        viewModel.pushSmsMessagesFromApi(false)
    }
}
