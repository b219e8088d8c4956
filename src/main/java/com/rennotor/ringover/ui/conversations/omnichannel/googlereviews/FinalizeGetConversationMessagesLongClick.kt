/*
 * Handles a long press on a message by posting a ShowMessageItem event that pairs the API message
 * with its view object.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject
import app.logging.Loggers

/**
 * The message and its view object are fixed at construction, so each instance serves one pressed
 * item.
 */
internal class FinalizeGetConversationMessagesLongClick(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl, private val message: RingoverApiResponse.ChannelConversationMessageResponse, private val itemViewObject: ConversationMessageItemViewObject): () -> Unit {
    override fun invoke() {
        Loggers.multiLogger.debug("onLongClickMessage => message: $message")
        viewModel.eventLiveData.value = ShowMessageItem(message, itemViewObject)
    }
}
