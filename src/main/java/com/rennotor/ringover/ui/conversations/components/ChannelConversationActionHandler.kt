/*
 * Reacts to actions raised for one channel's conversation list. A MessageAction becomes a toast,
 * and an OpenConversationAction saves the channel as the origin and starts the screen that fits
 * it. Google reviews and mail have dedicated screens; every other channel string opens the generic
 * channel messages screen, which also receives the channel.
 */
package com.rennotor.ringover.ui.conversations.components

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rennotor.appcore.PersistenceManager
import utils.ToastUtils
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesActivity
import com.rennotor.ringover.ui.conversations.omnichannel.email.ChannelConversationEmailMessagesActivity
import com.rennotor.ringover.ui.conversations.omnichannel.googlereviews.ChannelConversationGoogleReviewsMessagesActivity

class ChannelConversationActionHandler(
    rootView: SwipeRefreshLayout,
    private val channel: String
) : ((ConversationAction) -> Unit) {
    /**
     * Kept as a plain View because only its context is used.
     */
    private val rootView: View = rootView

    /** Shows messages and opens the conversation screen matching the channel. */
    override fun invoke(action: ConversationAction) {
        // The two type checks run independently, and an action of neither type is ignored.
        if (action is MessageAction) {
            ToastUtils.showToast(rootView.context, action.message)
        }
        if (action is OpenConversationAction) {
            // The origin is saved before the activity is started.
            PersistenceManager.getInstance().setConversationMessageComeFrom(channel)

            val conversationUuId = action.conversationId

            // Matching is exact and case-sensitive; for example "mail" falls to the else branch
            // and opens the generic screen with channel "mail".
            val intent = when {
                channel == "GOOGLE-REVIEW" -> ChannelConversationGoogleReviewsMessagesActivity.newInstance(
                    conversationUuId
                )
                channel == "MAIL" -> ChannelConversationEmailMessagesActivity.newInstance(
                    conversationUuId
                )
                else -> ChannelConversationMessagesActivity.createMessageIntent(
                    channel, conversationUuId
                )
            }
            rootView.context.startActivity(intent)
        }
    }
}
