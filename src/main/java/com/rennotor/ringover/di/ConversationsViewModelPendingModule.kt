package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationsViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationsViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.OmnichannelViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.OmnichannelViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Moved out of conversationsViewModelModule: their implementations exist nowhere in the tree yet.
internal val conversationsPendingViewModelModule = module {
    viewModel<ChannelConversationsViewModel> { params ->
        ChannelConversationsViewModelImpl(
            context = get()
        )
    }

    viewModel<OmnichannelViewModel> { params ->
        OmnichannelViewModelImpl(
            context = get()
        )
    }
}
