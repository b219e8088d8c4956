package com.rennotor.ringover.ui.conversations

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Click handler for the remove button of the message being replied to. The reply state stays in
 * the view model, not in the activity.
 */
internal class ConversationMessagesActivityOnCreate16(private val activity: ConversationMessagesActivity): (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        // Throws ClassCastException if the argument is not a View.
        p1 as View
        return ConversationMessagesActivityOnCreate16.handle(activity, p1)
    }

    companion object {

        private fun handle(activity: ConversationMessagesActivity, view: View): Unit {
            activity.viewModel.clickOnPostMessageReplyRemove()
            return Unit
        }
    }
}
