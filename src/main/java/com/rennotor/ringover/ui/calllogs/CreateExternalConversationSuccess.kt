/*
 * Handles a newly created external conversation by appending it to the list cached under
 * CONVERSATION_EXTERNAL, writing that list back, then sending ExternalConversationCreated with its
 * conversationId to actionLiveData.i.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.ConversationResponse
import app.logging.Loggers

class CreateExternalConversationSuccess(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (ConversationResponse) -> Unit {

    override fun invoke(data: ConversationResponse) {
        Loggers.multiLogger.debug("createConversationUseCase => completed: $data")

        val cacheHelper = CacheHelper.instance

        val persistedConversationList = cacheHelper.getObjectFromPath("CONVERSATION_EXTERNAL")
        // A missing entry, or anything cached that is not a MutableList, counts as no list; the
        // cast does not check that the elements are ConversationResponse.
        var conversationList = if (persistedConversationList is MutableList<*>) {
            persistedConversationList as MutableList<ConversationResponse>
        } else null

        if (conversationList != null) {
            conversationList.add(data)
        } else {
            conversationList = mutableListOf(data)
        }

        // Written back in both cases, so a missing entry is replaced by a fresh list of one.
        cacheHelper.persistObjectToPath(conversationList, "CONVERSATION_EXTERNAL")

        viewModel.actionLiveData.i(ExternalConversationCreated(data.conversationId))
    }
}
