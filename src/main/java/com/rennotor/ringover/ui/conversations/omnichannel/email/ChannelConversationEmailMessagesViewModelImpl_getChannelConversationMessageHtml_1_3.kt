/*
 * Success handler for one message's HTML body: when the result is non-empty it looks up the
 * message with id mgsUuId in the current MailThreadState, stores the HTML on it if it is a
 * ConversationEmailMessageItemViewObject, and passes that same state back to conversationState
 * through i. Null or empty HTML, or a state that is not a MailThreadState, changes nothing.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationEmailMessageItemViewObject

internal class ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessageHtml_1_3(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl,
    private val mgsUuId: String
) : Function1<String?, Unit> {
    override fun invoke(htmlString: String?) {
        Loggers.multiLogger.debug("getChannelConversationMessageHtmlUseCase => completed: $htmlString")
        if (htmlString != null && htmlString.isNotEmpty()) {
            (viewModel.conversationState.d() as? MailThreadState)?.let { mailThreadState ->
                mailThreadState.messages.firstOrNull { (it as ConversationMessageItemViewObject).omniChannelMessageId == mgsUuId }?.let {
                    if (it is ConversationEmailMessageItemViewObject) {
                        it.html = htmlString
                    }
                }

                // The state is changed in place and handed back even when no message matched the
                // id.
                viewModel.conversationState.i(mailThreadState)
            }
        }
    }
}
