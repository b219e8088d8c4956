/*
 * After a message is posted, refreshes the messages from the API, adds the message's attached
 * files to the per-conversation record in the cache and then clears the reply state.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiRequest
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.models.AttachedFile
import java.io.File
import app.logging.Loggers.multiLogger

class PostMessageCompleted(
    private val viewModel: ConversationMessagesViewModelImpl,
    private val conversation: RingoverApiResponse.ConversationResponse,
    private val postRequest: RingoverApiRequest.ConversationPostMessageRequest
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as RingoverApiResponse.ConversationMessageResponse
        multiLogger.debug("postConversationMessageUseCase => completed: $response")
        // The refresh runs without a loader and is skipped when a page load is already running;
        // loadingPaging is set first, before the refresh starts.
        if (!viewModel.loadingPaging) {
            viewModel.loadingPaging = true
            viewModel.getConversationMessagesFromApi(false)
        }

        val attachedFilesList = mutableListOf<AttachedFile>()
        // Earlier records under this key stay at the front; a missing or differently typed entry
        // starts an empty list.
        val currentList = CacheHelper.instance.getObjectFromPath(
            "CONVERSATION_MESSAGES_ATTACHED_FILES_" + conversation.conversationId
        ) as? ArrayList<AttachedFile>
        currentList?.let {
            attachedFilesList.addAll(currentList)
        }
        postRequest.attachedFiles.forEach { f ->
            val m = File(f.url).name
            val l = f.name
            attachedFilesList.add(AttachedFile(m, l))
        }
        CacheHelper.instance.persistObjectToPath(
            attachedFilesList,
            "CONVERSATION_MESSAGES_ATTACHED_FILES_" + conversation.conversationId
        )
        // The reply is cleared last, after the cache has been written.
        viewModel.replyLiveData.i(StateReply(null, null, null))
    }
}
