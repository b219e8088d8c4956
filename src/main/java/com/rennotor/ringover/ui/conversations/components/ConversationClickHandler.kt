/*
 * Handles a tap on a channel conversation item by posting an OpenConversationAction with the
 * response's uuId to the view model's errorLiveData, the same live data that carries error
 * messages.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationResponse
import com.rennotor.ringover.ui.conversations.viewobjects.ChannelConversationItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemViewObject
import app.logging.Loggers.multiLogger as MultiLogger

class ConversationClickHandler(
    private val viewModel: ChannelConversationsViewModel,
    private val response: ChannelConversationResponse,
    vo: ChannelConversationItemViewObject
) : (() -> Unit) {
    /**
     * Stored under the broader ConversationItemViewObject type; only its unread count is read.
     */
    private val vo: ConversationItemViewObject = vo

    /** Kotlin callback to react to click events. */
    override fun invoke() {
        val conversationUuId = response.uuId
        // Read but not needed to open the conversation
        val unreadMessageCount = vo.unreadMessagesCount

        MultiLogger.debug(
            "callBackClickOnItem ${viewModel.channel} =>"
        )
        // OpenConversationAction is the action ChannelConversationActionHandler turns into a
        // screen launch.
        viewModel.errorLiveData.value = OpenConversationAction(conversationUuId)
    }
}
