/*
 * Builds the header for a messaging-channel conversation from the channel response. It chooses the
 * title, subtitle and picture by the view model's channel, posts the header to infoState and then
 * asks for the conversation files.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse

class ChannelConversationHandler(
    private val viewModel: ConversationInfoViewModel
) :
    Function1<RingoverApiResponse.ChannelConversationResponse, Unit> {

    override fun invoke(p1: RingoverApiResponse.ChannelConversationResponse) {

        Loggers.multiLogger.debug("get cached conversations => completed: $p1")
        Loggers.multiLogger.debug("finalizeGetConversation => conversation: $p1")

        var title: String? = null
        var subtitle: String? = null
        var picture: String? = null

        // The channel is compared upper-cased, so case does not matter. Any other or null channel
        // leaves all three fields null, yet a header is still posted.
        when (viewModel.conversationChannel?.uppercase()) {
            "WHATSAPP" -> {
                // Example: alphanumeric "Shop" and number "33123" give title Shop and subtitle
                // +33123. With no alphanumeric, the title is +33123 and the subtitle is null.
                title =
                    p1.externalNumber?.alphanumeric ?: ("+" + p1.externalNumber?.number)
                subtitle =
                    if (p1.externalNumber?.alphanumeric != null) "+" + p1.externalNumber?.number else null
            }
            "INSTAGRAM" -> {
                title =
                    p1.userName
                subtitle = p1.firstName + " " + p1.lastName
                // An empty picture string is treated as no picture.
                picture = p1.profilePicture?.takeIf { it -> it.isNotEmpty() }
            }
            "MESSENGER" -> {
                title =
                    p1.firstName + " " + p1.lastName
                subtitle = p1.userName
                picture = p1.profilePicture?.takeIf { it -> it.isNotEmpty() }
            }
        }

        // (currentView, isSingleConversation, contact, isUserRingover, userName, userSubtitle, userPicture, defaults)
        viewModel.infoState.value = ConversationHeaderState("MEDIA_IMAGES", false, null, false, title, subtitle, picture, 0)
        viewModel.getConversationFiles()
    }
}
