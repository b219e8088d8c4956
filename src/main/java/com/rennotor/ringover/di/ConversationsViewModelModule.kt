package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.ConversationInfoViewModel
import com.rennotor.ringover.ui.conversations.ConversationInfoViewModelBase
import com.rennotor.ringover.ui.conversations.internal.ConversationInternalViewModel
import com.rennotor.ringover.ui.conversations.ConversationInternalViewModelImpl
import com.rennotor.ringover.ui.conversations.ConversationListViewModel
import com.rennotor.ringover.ui.conversations.ConversationListViewModelImpl
import com.rennotor.ringover.ui.conversations.ConversationMessagesViewModel
import com.rennotor.ringover.ui.conversations.ConversationMessagesViewModelImpl
import com.rennotor.ringover.ui.conversations.ConversationViewModel
import com.rennotor.ringover.ui.conversations.ConversationViewModelImpl
import com.rennotor.ringover.ui.conversations.ConversationsViewModel
import com.rennotor.ringover.ui.conversations.ConversationsViewModelImpl
import com.rennotor.ringover.ui.conversations.external.ConversationsExternalViewModel
import com.rennotor.ringover.ui.conversations.external.ConversationsExternalViewModelImpl
import com.rennotor.ringover.ui.conversations.external.ExternalContactsViewModel
import com.rennotor.ringover.ui.conversations.external.ExternalContactsViewModelImpl
import com.rennotor.ringover.ui.conversations.external.ExternalFiltersController
import com.rennotor.ringover.ui.conversations.external.ExternalFiltersControllerImpl
import com.rennotor.ringover.ui.conversations.external.NewConversationExternalViewModel
import com.rennotor.ringover.ui.conversations.external.NewConversationExternalViewModelImpl
import com.rennotor.ringover.ui.conversations.internal.ConversationInternalChooseContactViewModel
import com.rennotor.ringover.ui.conversations.internal.ConversationInternalChooseContactViewModelImpl
import com.rennotor.ringover.ui.conversations.internal.ConversationsInternalViewModel
import com.rennotor.ringover.ui.conversations.internal.ConversationsInternalViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationsViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationsViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelFiltersController
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelFiltersControllerImpl
import com.rennotor.ringover.ui.conversations.omnichannel.OmnichannelViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.OmnichannelViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.email.ChannelConversationEmailMessagesViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.email.ChannelConversationEmailMessagesViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.email.EmailViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.email.EmailViewModelImpl
import com.rennotor.ringover.ui.conversations.omnichannel.googlereviews.GoogleReviewsViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.googlereviews.GoogleReviewsViewModelImpl
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsNewConversationViewModel
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsNewConversationViewModelImpl
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsViewModel
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Each view model is registered under its abstract type and built from its implementation.
internal val conversationsViewModelModule = module {
    // Every constructor argument is resolved by get(), so each use case, the context and
    // taggingManager must already have a definition in some loaded Koin module. A missing one
    // fails only when this view model is first requested, at runtime, not at startup or compile
    // time.
    viewModel<ConversationsViewModel> { params ->
        ConversationsViewModelImpl(
            context = get(),
            oAuthFromPersistentUseCase = get(),
            getDefaultTeamOrentPreferenceUseCase = get(),
            getInternalConversationPreferenceUseCase = get(),
            setInternalConversationPreferenceUseCase = get(),
            getChannelSignatureUseCase = get(),
            getSelectedFilterDataUseCase = get(),
            getActivePlansUseCase = get(),
            getAccountDataUseCase = get(),
            getTeamMembersAvailabilityStatusUseCase = get(),
            getTeamMembersUseCase = get(),
            getPhoneContactsUseCase = get(),
            getResourceInformationUseCase = get(),
            newConversationExternalTeamUseCase = get(),
            getAllConversationsOfTeamUseCase = get(),
            updateTeamMemberAvailabilityStatusUseCase = get(),
            updateTeamGroupMemberAvailabilityStatusUseCase = get(),
            setAutoDndPreferenceUseCase = get(),
            getTeamNumbersUseCase = get(),
            getTeamGroupsUseCase = get(),
            refreshAuthTokenUseCase = get(),
            getConversationCountUseCase = get(),
            getConversationsInternalUseCase = get(),
            getExternalContactByIdUseCase = get(),
            getContactAssociationUseCase = get(),
            taggingManager = get()
        )
    }

    // The binding type is the interface while the built object is the Impl. Callers must ask for
    // ConversationsInternalViewModel; asking for ConversationsInternalViewModelImpl finds no
    // definition.
    viewModel<ConversationsInternalViewModel> { params ->
        ConversationsInternalViewModelImpl(
            context = get(),
            oAuthFromPersistentUseCase = get(),
            getTeamNumbersUseCase = get(),
            getTeamGroupsUseCase = get(),
            getTeamMembersUseCase = get(),
            refreshAuthTokenUseCase = get(),
            getConversationCountUseCase = get(),
            getConversationsInternalUseCase = get(),
            getContactAssociationUseCase = get(),
            getExternalContactByIdUseCase = get(),
            getResourceInformationUseCase = get(),
            updateAutoDndStatusUseCase = get(),
            getTeamMembersAvailabilityStatusUseCase = get(),
            taggingManager = get()
        )
    }

    viewModel<ConversationsExternalViewModel> { params ->
        ConversationsExternalViewModelImpl(
            context = get(),
            oAuthFromPersistentUseCase = get(),
            getTeamNumbersUseCase = get(),
            getTeamGroupsUseCase = get(),
            getTeamMembersUseCase = get(),
            refreshAuthTokenUseCase = get(),
            newConversationExternalTeamUseCase = get(),
            getAllConversationsOfTeamUseCase = get(),
            getResourceInformationUseCase = get(),
            taggingManager = get()
        )
    }

    // viewModel definitions give one instance per ViewModelStoreOwner. Two screens that share an
    // owner share this instance, and separate owners each get a fresh one.
    viewModel<ChannelConversationViewModel> { params ->
        ChannelConversationViewModelImpl(
            context = get(),
            getPhoneContactsUseCase = get(),
            getChannelConversationsUseCase = get(),
            taggingManager = get()
        )
    }

    // Arguments are matched by name, so reordering the constructor parameters does not break this
    // block. Renaming a parameter does, at compile time.
    viewModel<ConversationMessagesViewModel> { params ->
        ConversationMessagesViewModelImpl(
            getConversationMessagesUseCase = get(),
            getConversationNextMessagesUseCase = get(),
            getTeamMemberByIdUseCase = get(),
            getExternalContactByIdUseCase = get(),
            postConversationMessageUseCase = get(),
            markConversationAsReadUseCase = get(),
            oAuthFromPersistentUseCase = get(),
            getPhoneContactsUseCase = get(),
            getUserBlackListUseCase = get(),
            accountInfoProvider = get(),
            callNotificationManager = get(),
            uploadConversationFileUseCase = get(),
            updateConversationMessageUseCase = get(),
            archiveConversationMessageUseCase = get(),
            taggingManager = get()
        )
    }

    viewModel<ConversationInternalChooseContactViewModel> { params ->
        ConversationInternalChooseContactViewModelImpl(
            context = get(),
            createConversationUseCase = get()
        )
    }

    viewModel<ExternalContactsViewModel> { params ->
        ExternalContactsViewModelImpl(
            context = get()
        )
    }

    viewModel<NewConversationExternalViewModel> { params ->
        NewConversationExternalViewModelImpl(
            context = get(),
            createConversationUseCase = get(),
            postConversationMessageUseCase = get()
        )
    }

    // Here the pairing is reversed. ConversationInfoViewModelBase is the requested type and
    // ConversationInfoViewModel is the concrete class, so callers must request the Base type.
    viewModel<ConversationInfoViewModelBase> { params ->
        ConversationInfoViewModel(
            context = get(),
            oAuthFromPersistentUseCase = get(),
            getConversationFilesUseCase = get(),
            fileDownloaderUseCase = get(),
            getTeamMemberByIdUseCase = get(),
            getExternalContactByIdUseCase = get(),
            taggingManager = get()
        )
    }

    viewModel<ConversationViewModel> { params ->
        ConversationViewModelImpl(
            context = get(),
            getPhoneContactsUseCase = get(),
            getExternalContactByIdUseCase = get()
        )
    }

    // ConversationInternalViewModel is imported from the internal package, while its Impl comes
    // from the parent conversations package. Moving either class means fixing the matching import
    // above.
    viewModel<ConversationInternalViewModel> { params ->
        ConversationInternalViewModelImpl(
            context = get(),
            getTeamMembersAvailabilityStatusUseCase = get(),
            updateTeamMemberAvailabilityStatusUseCase = get(),
            updateTeamGroupMemberAvailabilityStatusUseCase = get(),
            oAuthFromPersistentUseCase = get(),
            setAutoDndPreferenceUseCase = get(),
            taggingManager = get()
        )
    }

    // Only the context is resolved here. Whatever else this view model needs must come from inside
    // the class, not from this module.
    viewModel<ConversationListViewModel> { params ->
        ConversationListViewModelImpl(
            context = get()
        )
    }

    viewModel<ChannelConversationsViewModel> { params ->
        ChannelConversationsViewModelImpl(
            context = get()
        )
    }

    viewModel<GoogleReviewsViewModel> { params ->
        GoogleReviewsViewModelImpl(
            context = get(),
            getPhoneContactsUseCase = get(),
            getGoogleReviewsConversationsUseCase = get(),
            getChannelSignatureUseCase = get(),
            getSelectedFilterDataUseCase = get(),
            getResourceInformationUseCase = get(),
            taggingManager = get()
        )
    }

    viewModel<OmnichannelViewModel> { params ->
        OmnichannelViewModelImpl(
            context = get()
        )
    }

    // getDefaultTeamOrentPreferenceUseCase keeps that exact spelling, as in the first binding. The
    // name must match the constructor parameter for named arguments to compile.
    viewModel<PushSmsViewModel> { params ->
        PushSmsViewModelImpl(
            context = get(),
            oAuthFromPersistentUseCase = get(),
            getDefaultTeamOrentPreferenceUseCase = get(),
            getPhoneContactsUseCase = get(),
            getMciUseCase = get(),
            getCountriesListUseCase = get(),
            checkSmsFeatureUseCase = get(),
            getTeamNumbersUseCase = get(),
            getTeamGroupsUseCase = get(),
            refreshSmsCapabilityUseCase = get(),
            getAllConversationsOfTeamUseCase = get(),
            createContactUseCase = get(),
            taggingManager = get()
        )
    }

    viewModel<PushSmsNewConversationViewModel> { params ->
        PushSmsNewConversationViewModelImpl(
            context = get(),
            getPhoneContactsUseCase = get()
        )
    }

    viewModel<EmailViewModel> { params ->
        EmailViewModelImpl(
            context = get(),
            getResourceInformationUseCase = get(),
            takeScreenShotUseCase = get(),
            taggingManager = get(),
            oAuthFromPersistentUseCase = get()
        )
    }

    viewModel<ChannelConversationEmailMessagesViewModel> { params ->
        ChannelConversationEmailMessagesViewModelImpl(
            context = get()
        )
    }

    // This controller is registered with viewModel, not single or factory. Its lifetime is tied to
    // the ViewModelStoreOwner that requests it, like the view models above.
    viewModel<ChannelFiltersController> { params ->
        ChannelFiltersControllerImpl(
            context = get(),
            getChannelsSettingsUseCase = get(),
            getTeamsUseCase = get(),
            getPhoneNumbersUseCase = get(),
            getPhoneNumberDetailsUseCase = get(),
            getUsersUseCase = get(),
            getEmailAccountsUseCase = get(),
            getEmailAccountsDetailsUseCase = get(),
            getRatingAccountsUseCase = get(),
            getInstagramAccountsUseCase = get(),
            getFacebookAccountsUseCase = get(),
            getGoogleMyBusinessAccountsUseCase = get(),
            getTiktokAccountsUseCase = get(),
            getLinkedinAccountsUseCase = get(),
            getWhatsappAccountsUseCase = get(),
            getChatbotAccountsUseCase = get(),
            getZaloAccountsUseCase = get(),
            taggingManager = get()
        )
    }

    // This controller shares getPhoneNumbersUseCase with ChannelFiltersController. Both resolve it
    // from the same definition, so changing that definition's scope affects both.
    viewModel<ExternalFiltersController> { params ->
        ExternalFiltersControllerImpl(
            context = get(),
            getPhoneNumbersUseCase = get(),
            dialerFilterUseCase = get(),
            taggingManager = get()
        )
    }
}
