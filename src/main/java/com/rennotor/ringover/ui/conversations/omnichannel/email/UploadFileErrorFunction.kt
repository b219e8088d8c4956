/*
 * Error handler for a file upload: logs the throwable, sets sendingLiveData to false and emits a
 * ShowMessage that includes the throwable's message. It does not continue on to the post.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal class UploadFileErrorFunction(
    private val viewModel: PostEmailViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Loggers.logger.error("uploadConversationFileUseCase => error: $t")
        viewModel.sendingLiveData.value = false
        viewModel.navigationLiveData.value = ShowMessage(
            "Callwave Error" +
                    "\n" +
                    "uploadConversationFileUseCase => Failed: " +
                    "msg: ${t.message}"
        )
    }
}
