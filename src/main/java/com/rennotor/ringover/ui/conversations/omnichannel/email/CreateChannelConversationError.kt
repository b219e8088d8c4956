/*
 * Error handler for creating the conversation: logs the throwable, sets sendingLiveData to false
 * so the view model is no longer marked as sending, and emits a ShowMessage that includes the
 * throwable's message.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal class CreateChannelConversationError(
    private val viewModel: PostEmailViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Loggers.logger.error("postNewChannelConversationUseCase => error: $t")
        viewModel.sendingLiveData.value = false
        viewModel.navigationLiveData.value = ShowMessage(
            "Callwave Error" +
                    "\n" +
                    "postNewChannelConversationUseCase => Failed, " +
                    "msg: ${t.message}"
        )
    }
}
