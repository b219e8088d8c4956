package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.ringover.ui.components.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The channel conversations' filter screen as its listeners use it: the host of the filters view
 * model, which the status, star and custom-date callbacks act on.
 */
class ConversationsChannelFiltersActivity : BaseActivity() {
    val viewModel by viewModel<ConversationsChannelFiltersViewModelImpl>()
}
