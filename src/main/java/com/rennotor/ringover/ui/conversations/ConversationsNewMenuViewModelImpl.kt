package com.rennotor.ringover.ui.conversations

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.rennotor.ringover.ui.conversations.external.NewConversationExternalActivity
import com.rennotor.ringover.ui.conversations.omnichannel.NewChannelConversationActivity
import com.rennotor.ringover.ui.conversations.omnichannel.email.PostEmailMessageActivity
import com.rennotor.ringover.ui.conversations.pushsms.NewPushSmsActivity

/**
 * The conversations screen's new-conversation control: what starts a conversation on each view.
 * Instagram, Messenger and Google reviews offer none: there the customer writes first.
 */
class ConversationsNewMenuViewModelImpl(private val context: Context) : ViewModel() {
    /** Whether the view offers a new conversation; the team chat's is its team mate picker. */
    fun offers(view: String?) = view == "INTERNAL" || newConversation(view) != null

    /** The screen a new conversation starts on in that view; null for the team chat and where none is offered. */
    fun newConversation(view: String?): Intent? = when (view) {
        "EXTERNAL" -> NewConversationExternalActivity.Companion.newIntent()
        "PUSHSMS" -> Intent(context, NewPushSmsActivity::class.java)
        "WHATSAPP" -> Intent(context, NewChannelConversationActivity::class.java)
        "MAIL" -> PostEmailMessageActivity.intent(null, null, "TYPE_NEW")
        else -> null
    }
}
