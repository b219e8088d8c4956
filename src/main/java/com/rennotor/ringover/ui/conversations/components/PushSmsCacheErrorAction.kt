/*
 * When the cache read fails, logs it and falls back to an API fetch called with true.
 */
package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers

class PushSmsCacheErrorAction(private val viewModel: PushSmsViewVMImpl) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Loggers.error("conversationFromCache => error: $error")
        viewModel.pushSmsMessagesFromApi(true)
    }
}
