/*
 * Takes the string chosen in the export dialog opened by
 * ConversationMessagesActivityInitObservables8 and passes it to the view model's
 * exportConversation. A non-String argument makes invoke throw ClassCastException.
 */
package com.rennotor.ringover.ui.conversations

import kotlin.jvm.internal.Lambda

internal class ConversationMessagesActivityInitObservables81(private val activity: ConversationMessagesActivity): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        return ConversationMessagesActivityInitObservables81.handle(activity, p1 as String)
    }

    companion object {

        private fun handle(activity: ConversationMessagesActivity, it: String): Unit {
            activity.viewModel.exportConversation(it)
            return Unit
        }
    }
}
