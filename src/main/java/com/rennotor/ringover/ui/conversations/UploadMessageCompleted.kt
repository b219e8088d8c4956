/*
 * Success callback for a file upload. It wraps the returned path as a File, pairs it with the
 * caller's name and builds a one-item list from that pair.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.appcore.network.RingoverApiResponse
import java.io.File
import app.logging.Loggers.multiLogger

class UploadMessageCompleted(
    private val viewModel: ConversationMessagesViewModelImpl,
    private val name: String?,
    private val postDirectly: Boolean
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as RingoverApiResponse.FileResponse
        multiLogger.debug("uploadConversationFileUseCase => completed: $response")
        val items = listOf(Pair(File(response.path), name))
        // postDirectly sends the file at once as a message with null text; otherwise the list goes
        // out as an ItemsList event.
        if(postDirectly) {
            viewModel.postConversationMessageWithAttachedFiles(null, items)
        } else {
            viewModel.eventLiveData.i(ItemsList(items))
        }
    }
}
