/*
 * Builds the callback run when an internal conversation is created: it logs the response, appends
 * it to the list cached under CONVERSATION_INTERNAL, persists that list again, and then hands a
 * ContactIdEvent3 with the new conversation id to the view model's conversationResult.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers

internal fun InternalConversationCompleted(viewModel: ContactDetailsInfoViewModelImpl): (RingoverApiResponse.ConversationResponse) -> Unit {
    return { response ->
            Loggers.multiLogger.debug("createConversationUseCase => completed: $response")
            CacheHelper.instance.run {
                val conversationList =
                    getObjectFromPath("CONVERSATION_INTERNAL") as? MutableList<RingoverApiResponse.ConversationResponse>
                val conversationListToCaching: List<RingoverApiResponse.ConversationResponse> =
                    if (conversationList != null) {
                        conversationList.add(response)

                        conversationList
                    } else {
                        listOf(response)
                    }

                persistObjectToPath(conversationListToCaching, "CONVERSATION_INTERNAL")
            }

            viewModel.conversationResult.i(ContactIdEvent3(response.conversationId))
        }
}
