package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.ConversationInfoViewModel
import com.rennotor.ringover.ui.conversations.ConversationInfoViewModelBase
import com.rennotor.ringover.ui.conversations.ConversationListViewModel
import com.rennotor.ringover.ui.conversations.ConversationListViewModelImpl
import com.rennotor.ringover.ui.conversations.ConversationMessagesViewModelImpl
import com.rennotor.ringover.ui.conversations.ConversationSearchViewModelBase
import com.rennotor.ringover.ui.conversations.ConversationViewModel
import com.rennotor.ringover.ui.conversations.ConversationViewModelImpl
import com.rennotor.ringover.ui.conversations.ConversationsMainViewModelImpl
import com.rennotor.ringover.ui.conversations.external.ConversationsExternalFiltersViewModel
import com.rennotor.ringover.ui.conversations.external.ConversationsExternalViewModel
import com.rennotor.ringover.ui.conversations.external.NewConversationExternalViewModel
import com.rennotor.ringover.ui.conversations.external.ConversationsExternalViewModelImpl
import com.rennotor.ringover.ui.conversations.external.ExternalContactsViewModel
import com.rennotor.ringover.ui.conversations.external.ExternalContactsViewModelImpl
import com.rennotor.ringover.ui.conversations.external.NewConversationExternalViewModelImpl
import com.rennotor.ringover.ui.conversations.internal.ConversationInternalChooseContactViewModel
import com.rennotor.ringover.ui.conversations.internal.ConversationInternalViewModel
import com.rennotor.ringover.ui.conversations.internal.ConversationsInternalViewModel
import com.rennotor.ringover.ui.conversations.internal.ConversationsInternalViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.NewChannelConversationViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.OmnichannelViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.OmnichannelViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.ConversationsChannelFiltersViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.ConversationsChannelViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.email.ChannelConversationEmailMessagesViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.email.ChannelConversationEmailMessagesViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.email.EmailViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.email.PostEmailViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.googlereviews.ChannelConversationGoogleReviewsMessagesViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.googlereviews.GoogleReviewsViewModel
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsMessageViewModelImpl
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsViewModel
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsViewModel2
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Each view model is registered under its abstract type and built from its implementation.
internal val conversationsViewModelModule = module {
    // Every constructor argument is resolved by get(), so each use case, the context and
    // taggingManager must already have a definition in some loaded Koin module. A missing one
    // fails only when this view model is first requested, at runtime, not at startup or compile
    // time.
    viewModel<ConversationSearchViewModelBase> { params ->
        ConversationsMainViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The binding type is the interface while the built object is the Impl. Callers must ask for
    // ConversationsInternalViewModel; asking for ConversationsInternalViewModelImpl finds no
    // definition.
    viewModel<ConversationsInternalViewModel> { params ->
        ConversationsInternalViewModelImpl(
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel<ConversationsExternalViewModel> { params ->
        ConversationsExternalViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // viewModel definitions give one instance per ViewModelStoreOwner. Two screens that share an
    // owner share this instance, and separate owners each get a fresh one.
    viewModel<ChannelConversationViewModel> { params ->
        ConversationsChannelViewModelImpl(
            get(),
            get(),
            get(),
            get()
        )
    }

    // Arguments are positional (Java constructors): each get() takes the type of its parameter.
    // The messages screen asks Koin for the Impl class itself.
    viewModel<ConversationMessagesViewModelImpl> { params ->
        ConversationMessagesViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel<ConversationInternalChooseContactViewModel> { params ->
        ConversationInternalChooseContactViewModel(
            get(),
            get()
        )
    }

    viewModel<ExternalContactsViewModel> { params ->
        ExternalContactsViewModelImpl(
            get()
        )
    }

    viewModel<NewConversationExternalViewModel> { params ->
        NewConversationExternalViewModelImpl(
            get(),
            get(),
            get()
        )
    }

    // ConversationInfoViewModelBase is the requested type and ConversationInfoViewModel the built one.
    viewModel<ConversationInfoViewModelBase> { params ->
        ConversationInfoViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The image viewer's view model.
    viewModel<ConversationViewModel> { params ->
        ConversationViewModelImpl(
            get(),
            get()
        )
    }

    // The internal package's choose-contact view model is the one ConversationInternalViewModel.
    viewModel<ConversationInternalViewModel> { params ->
        ConversationInternalChooseContactViewModel(
            get(),
            get()
        )
    }

    // Only the context is resolved here (the voice message dialog's view model).
    viewModel<ConversationListViewModel> { params ->
        ConversationListViewModelImpl(
            get()
        )
    }

    viewModel<OmnichannelViewModel> { params ->
        OmnichannelViewModelImpl(
            context = get()
        )
    }

    // The conversations screen's new-conversation control.
    viewModel(definition = ConversationsViewModelModule10())

    viewModel<GoogleReviewsViewModel> { params ->
        ChannelConversationGoogleReviewsMessagesViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel<PushSmsViewModel> { params ->
        PushSmsMessageViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel<PushSmsViewModel2> { params ->
        PushSmsViewModelImpl(
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel<EmailViewModel> { params ->
        PostEmailViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel<ChannelConversationEmailMessagesViewModel> { params ->
        ChannelConversationEmailMessagesViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // This controller is registered with viewModel, not single or factory. Its lifetime is tied to
    // the ViewModelStoreOwner that requests it, like the view models above.
    viewModel<ConversationsChannelFiltersViewModelImpl> { params ->
        ConversationsChannelFiltersViewModelImpl(
            get(),
            get(),
            get()
        )
    }

    // This controller shares getPhoneNumbersUseCase with ChannelFiltersController. Both resolve it
    // from the same definition, so changing that definition's scope affects both.
    viewModel<ConversationsExternalFiltersViewModel> { params ->
        ConversationsExternalFiltersViewModel(
            get(),
            get()
        )
    }

    // The channel thread screen asks for the Impl class itself; the new channel conversation
    // screen asks for its contract.
    viewModel<ChannelConversationMessagesViewModelImpl>(definition = ConversationsViewModelDefinition13)
    viewModel<NewChannelConversationViewModel>(definition = ConversationsViewModelDefinition15)
}
