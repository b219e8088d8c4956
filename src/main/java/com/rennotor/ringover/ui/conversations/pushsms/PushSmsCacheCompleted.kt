/*
 * Applies a cached PushSmsSyncResult to the view model's UI state, logging the whole result first.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse

internal class PushSmsCacheCompleted(
    private val viewModel: PushSmsMessageViewModelImpl,
) : (PushSmsSyncResult) -> Unit {
    override fun invoke(result: PushSmsSyncResult) {
        Loggers.multiLogger.info("get cached pushSmsMessage => completed: $result")
        // Erasure means this cast checks only that phoneContacts is a List, not each element.
        @Suppress("UNCHECKED_CAST")
        viewModel.updateUiState(result.phoneContacts as List<RingoverApiResponse.ContactResponse>, result.externalContact, result.pushSmsMessage)
    }
}
