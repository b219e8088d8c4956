/*
 * Applies a loaded PushSmsLoadResult to the view model's UI state after logging completion.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse

internal class PushSmsApiCompleted(
    private val viewModel: PushSmsMessageViewModelImpl,
) : (PushSmsLoadResult) -> Unit {
    override fun invoke(result: PushSmsLoadResult) {
        Loggers.multiLogger.info("getUserPushSmsMessageUseCase => completed")
        // Element types are erased at runtime, so this cast checks only that phoneContacts is a
        // List.
        @Suppress("UNCHECKED_CAST")
        viewModel.updateUiState(result.phoneContacts as List<RingoverApiResponse.ContactResponse>, result.externalContact, result.pushSmsMessage)
    }
}
