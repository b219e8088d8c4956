/*
 * Error handler for posting a conversation message: logs the throwable, sets sendingLiveData to
 * false and emits a ShowMessage that includes the throwable's message.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal class PostConversationMessageError(
    private val viewModel: PostEmailViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Loggers.logger.error("postChannelConversationMessageUseCase => error: $t")
        viewModel.sendingLiveData.value = false
        viewModel.navigationLiveData.value = ShowMessage(
            "Callwave Error" +
                    "\n" +
                    "postChannelConversationMessageUseCase => Failed" +
                    ", msg: ${t.message}"
        )
    }
}
