/*
 * Opens the email message's overflow menu on click, inflated from conversation_email_message, with
 * selections routed to EmailMessageMenuListener for this message.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.View
import android.widget.PopupMenu
import app.binding.ConversationEmailMessageItemBinding
import com.rennotor.ringover.R

class ConversationEmailMenuClick(
    private val receiver: View,
    private val binding: ConversationEmailMessageItemBinding,
    private val data: ConversationEmailMessageItemViewObject,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The context and anchor come from the stored receiver and binding, not from the clicked
        // view argument.
        PopupMenu(receiver.context, binding.conversationMessageInMenuBtn).apply {
            menuInflater.inflate(R.menu.conversation_email_message, this.menu)
            setOnMenuItemClickListener(EmailMessageMenuListener(data))
        }.show()
    }
}
