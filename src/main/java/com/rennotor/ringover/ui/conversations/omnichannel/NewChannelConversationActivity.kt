package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.ringover.ui.components.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The new WhatsApp conversation screen as its sheets and listeners use it: the host of the
 * screen's view model, which the number sheet and the contact, number and template callbacks
 * (ConversationActionListener, type 0) act on.
 */
class NewChannelConversationActivity : BaseActivity() {
    val viewModel by viewModel<NewChannelConversationViewModel>()
}
