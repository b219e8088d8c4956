/*
 * On a failed API fetch, logs the error and posts an InfoState carrying the exception message,
 * which PushSmsActionHandler shows as a toast.
 */
package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers

class PushSmsApiErrorAction(
    private val viewModel: PushSmsViewVMImpl
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.error("getUserPushSmsUseCase => error: $e")
        viewModel.actionLiveData.postValue(InfoState("Acme Error\ngetConversationsUseCase => Failed, msg: ${e.message}"))
    }
}
