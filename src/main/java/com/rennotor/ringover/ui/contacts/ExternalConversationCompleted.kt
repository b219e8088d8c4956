/*
 * Builds the callback run when an external conversation is created: it logs the response, appends
 * it to the conversation list cached under CONVERSATION_EXTERNAL, persists that list again, and
 * then hands a ContactIdEvent2 with the new conversation id to the view model's
 * conversationResult.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers

internal fun ExternalConversationCompleted(viewModel: ContactDetailsInfoViewModelImpl): (RingoverApiResponse.ConversationResponse) -> Unit {
    return { response ->
        Loggers.multiLogger.debug("createConversationUseCase => completed: $response")
        CacheHelper.instance.run {
            val conversationList =
                getObjectFromPath("CONVERSATION_EXTERNAL") as? MutableList<RingoverApiResponse.ConversationResponse>
            val conversationListToCaching: List<RingoverApiResponse.ConversationResponse> =
                if (conversationList != null) {
                    conversationList.add(response)

                    conversationList
                } else {
                    listOf(response)
                }

            persistObjectToPath(conversationListToCaching, "CONVERSATION_EXTERNAL")
        }

        viewModel.conversationResult.i(ContactIdEvent2(response.conversationId))
    }
}
