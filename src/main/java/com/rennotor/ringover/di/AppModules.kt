package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.AccountDetailsViewModel
import com.rennotor.ringover.ui.account.statistics.StatisticsFiltersViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.email.PostEmailViewModelImpl
import com.rennotor.appcore.business.contacts.AddExternalContactUseCase
import com.rennotor.appcore.business.contacts.DeleteExternalContactUseCase
import com.rennotor.appcore.business.contacts.ContactsDetailInteractor
import com.rennotor.appcore.business.contacts.GetExternalContactsFromNumbersUseCase
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactsUseCase
import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase
import com.rennotor.appcore.business.contacts.ModifyExternalContactUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.business.dialer.GetPriceForNumberUseCase
import com.rennotor.appcore.business.account.AddNumberToBlackListUseCase
import com.rennotor.appcore.business.account.AddTeamUserGroupUseCase
import com.rennotor.appcore.business.account.UpdateVoicemailUseCase
import com.rennotor.appcore.business.contacts.GetTeamSnoozesUseCase
import com.rennotor.ringover.ui.components.EmbeddedDialerViewModel
import com.rennotor.ringover.ui.components.EmbeddedDialerViewModelImpl
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.account.settings.blacklist.BlacklistViewModel
import com.rennotor.ringover.ui.account.settings.connected.ConnectedViewModel
import com.rennotor.ringover.ui.account.settings.password.ChangePasswordSettingsViewModel
import com.rennotor.ringover.ui.account.settings.regionalsettings.RegionalSettingsViewModelBase
import com.rennotor.ringover.ui.account.settings.sip.SipSettingsViewModelBase
import com.rennotor.ringover.ui.contacts.CallLogDetailsHistoryViewModel
import com.rennotor.ringover.ui.contacts.ContactDetailsViewModelImpl
import com.rennotor.ringover.ui.contacts.ContactImportViewModel
import com.rennotor.ringover.ui.contacts.ContactsListViewModel2
import com.rennotor.ringover.ui.contacts.ContactsViewModelBase
import com.rennotor.ringover.ui.contacts.ContactsViewModelImpl
import com.rennotor.ringover.ui.contacts.ExternalContactsViewModel
import com.rennotor.ringover.ui.contacts.ExternalContactsViewModelImpl
import com.rennotor.ringover.ui.contacts.NewAddEditContactViewModelImpl
import com.rennotor.ringover.ui.contacts.PhoneContactsViewModelImpl
import com.rennotor.ringover.ui.contacts.TeamContactsViewModelImpl
import com.rennotor.ringover.ui.account.groups.SelectTeamUserGroupsViewModel
import com.rennotor.ringover.ui.account.settings.SettingsViewModel
import com.rennotor.ringover.ui.conversations.ConversationSearchViewModelBase
import com.rennotor.ringover.ui.conversations.internal.ConversationsInternalViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.ConversationsChannelViewModelImpl
import com.rennotor.ringover.ui.dialogs.CallLogStarViewModel
import com.rennotor.ringover.ui.dialogs.StarFilterViewModel
import com.rennotor.ringover.ui.incall.InCallActionsViewModel
import com.rennotor.ringover.ui.incall.InCallButtonsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/*
 * The module lists MainApplication starts Koin with, gathering the modules of this folder by layer.
 * Each definition is bound once: a type declared in a layer module is not declared again here.
 * A module enters a list once its file is in the build (see build-excludes.txt).
 */

/**
 * Definitions that no layer module declares: the standalone *Factory and *Definition values. Loaded
 * last and allowed to override, so a feature module that binds the same type once it compiles
 * doesn't stop the start.
 */
object ExtraModules {
    val module: Module = module(override = true) {
        factory(definition = FileDownloaderUseCaseFactory)
        factory(definition = GetStatsSnoozesUseCaseFactory)
        factory(definition = GetTeamUserGroupsUseCaseFactory)
        factory(definition = GetUserBlackListUseCaseFactory)
        factory(definition = RemoveNumberFromBlackListUseCaseFactory)
        factory(definition = RemoveTeamUserGroupUseCaseFactory)
        factory(definition = SavePlanningUseCaseFactory)
        factory(definition = UpdateMeUseCaseFactory)
        factory(definition = UploadPictureUseCaseFactory)
        factory(definition = UploadVoicemailDropUseCaseFactory)
        factory(definition = UploadVoicemailUseCaseFactory)
        // The account use cases and repositories (accountInteractorModule binds the same; these override it).
        factory(definition = AccountCallerIdUseCaseFactory)
        factory(definition = AccountInfoProviderFactory)
        factory(definition = AccountContactsRepositoryFactory)
        factory(definition = AccountDevicesRepositoryFactory)
        factory(definition = AccountSessionRepositoryFactory)
        factory(definition = AccountRepositoryFactory)
        factory(definition = AccountLogoutUseCaseFactory)
        factory(definition = AccountDeleteUseCaseFactory)
        // The conversations use cases (ConversationsInteractorModule binds the same once it compiles).
        factory(definition = ConversationsInteractorFactory1)
        factory(definition = ConversationsInteractorFactory2)
        factory(definition = ConversationsInteractorFactory3)
        factory(definition = ConversationsInteractorFactory4)
        factory(definition = ConversationsInteractorFactory5)
        factory(definition = ConversationsInteractorFactory6)
        factory(definition = ConversationsInteractorFactory7)
        factory(definition = ConversationsInteractorFactory8)
        factory(definition = ConversationsInteractorFactory9)
        factory(definition = ConversationsInteractorFactory10)
        factory(definition = ConversationsInteractorFactory11)
        factory(definition = ConversationsInteractorFactory12)
        factory(definition = ConversationsInteractorFactory13)
        factory(definition = ConversationsInteractorFactory14)
        factory(definition = ConversationsInteractorFactory15)
        factory(definition = ConversationsInteractorFactory16)
        factory(definition = ConversationsInteractorFactory17)
        factory(definition = ConversationsInteractorFactory18)
        factory(definition = ConversationsInteractorFactory19)
        factory(definition = ConversationsInteractorFactory20)
        factory(definition = ConversationsInteractorFactory21)
        factory(definition = ConversationsInteractorFactory22)
        factory(definition = ConversationsInteractorFactory23)
        factory(definition = ConversationsInteractorFactory24)
        factory(definition = ConversationsInteractorFactory25)
        factory(definition = ConversationsInteractorFactory26)
        factory(definition = ConversationsInteractorFactory27)
        factory(definition = ConversationsInteractorFactory28)
        factory(definition = ConversationsInteractorFactory29)
        factory(definition = ConversationsInteractorFactory30)
        factory(definition = ConversationsInteractorFactory31)
        factory(definition = ConversationsInteractorFactory32)
        factory(definition = ConversationsInteractorFactory33)
        // The account screens' view models whose classes are in the build (AccountViewModelModule
        // registers all of them once it compiles; until then they are bound here).
        viewModel<AccountViewModel3>(definition = AccountViewModelDefinition1)
        viewModel<SipSettingsViewModelBase>(definition = AccountViewModelDefinition18)
        viewModel<ConnectedViewModel>(definition = AccountViewModelDefinition19)
        viewModel<BlacklistViewModel>(definition = AccountViewModelDefinition13)
        viewModel<ChangePasswordSettingsViewModel>(definition = AccountViewModelDefinition14)
        viewModel<SettingsViewModel>(definition = SettingsViewModelDefinition)
        viewModel<RegionalSettingsViewModelBase>(definition = RegionalSettingsViewModelDefinition)
        viewModel<SelectTeamUserGroupsViewModel>(definition = SelectTeamUserGroupsViewModelDefinition)
        viewModel<AccountDetailsViewModel>(definition = AccountViewModelDefinition2)
        viewModel<StatisticsFiltersViewModel>(definition = StatisticsFiltersViewModelDefinition)
        viewModel<PostEmailViewModelImpl>(definition = ConversationsViewModelDefinition19)
        // ContactsModule's team and contacts list view models with the use cases they and the
        // dialer and call screens take (ContactsModule binds the same once it compiles).
        factory { GetTeamMembersUseCase(get()) }
        factory { GetTeamStandardsUseCase(get()) }
        factory { ContactsDetailInteractor(get()) }
        factory { GetExternalContactsFromNumbersUseCase(get(), get()) }
        viewModel<ContactsListViewModel2> { ContactsViewModelImpl(get()) }
        viewModel<ContactImportViewModel> { TeamContactsViewModelImpl(get()) }
        // ContactsModule's external, phone and add/edit contact view models with their use cases, and
        // the dialer's use cases that AppModule and ContactsModule take (bound there once they compile).
        factory { GetExternalContactsUseCase(get()) }
        factory { GetTeamSocialServicesUseCase(get()) }
        factory { AddExternalContactUseCase(get()) }
        factory { ModifyExternalContactUseCase(get()) }
        factory { GetExternalContactByIdUseCase(get()) }
        factory { GetTeamMemberByIdUseCase(get()) }
        factory { GetPhoneContactsUseCase(get()) }
        factory { GetPriceForNumberUseCase(get()) }
        viewModel<ExternalContactsViewModel> { ExternalContactsViewModelImpl(get(), get()) }
        viewModel<ContactsViewModelBase> { PhoneContactsViewModelImpl(get(), get()) }
        viewModel { NewAddEditContactViewModelImpl(get(), get(), get()) }
        // ContactsModule's contact details view model and its delete use case.
        factory { DeleteExternalContactUseCase(get()) }
        viewModel<CallLogDetailsHistoryViewModel> { ContactDetailsViewModelImpl(get(), get(), get(), get(), get(), get(), get(), get()) }
        // The call-log star sheet, the conversation list pages and the in-call buttons page (their
        // feature modules bind the same once they compile).
        viewModel<CallLogStarViewModel> { StarFilterViewModel(get(), get()) }
        viewModel<ChannelConversationViewModel> { ConversationsChannelViewModelImpl(get(), get(), get(), get()) }
        viewModel<ConversationSearchViewModelBase>(definition = ConversationsViewModelModule1())
        viewModel<ConversationsInternalViewModel>(definition = ConversationsViewModelDefinition2)
        viewModel<InCallActionsViewModel> { InCallButtonsViewModel() }
        // The dialer's embedded keypad and the snoozes the account page reads (ContactsModule binds
        // both once it compiles); the blacklist add of the call-log and message screens, the
        // voicemail update the voicemail upload takes and the group add of the groups page (no
        // module declares these).
        viewModel<EmbeddedDialerViewModel> { EmbeddedDialerViewModelImpl(get()) }
        factory { GetTeamSnoozesUseCase(get()) }
        factory { AddNumberToBlackListUseCase(get()) }
        factory { UpdateVoicemailUseCase(get()) }
        factory { AddTeamUserGroupUseCase(get()) }
    }
}

/** Data sources of each feature. */
object DataModules {
    val modules: List<Module> = listOf(
        authDataSourceModule,
        navDataSourceModule,
        module(moduleDeclaration = AccountDataSourceModuleLambda),
        module(moduleDeclaration = CallLogsDataSourceModuleLambda),
        conversationsDataSourceModule,
        inCallDataSourceModule,
        ContactsDataSourceModule,
    )
}

/** Repositories of each feature. */
object RepositoryModules {
    val modules: List<Module> = listOf(
        authRepositoryModule,
        navRepositoryModule,
        accountRepositoryModule,
        module(moduleDeclaration = CallLogsRepositoryModuleLambda),
        module(moduleDeclaration = ConversationsRepositoryModule()),
        inCallRepositoryModule,
        ContactsRepositoryModule,
    )
}

/** App-wide singles: Gson, tagging, the SIP manager, call alerts and notifications (appModule). */
object ManagerModules {
    val modules: List<Module> = listOf(appModule)
}

/** Services started by the app; none has a definition of its own yet. */
object ServiceModules {
    val modules: List<Module> = listOf()
}

/** HTTP clients, Retrofit instances and the API services. */
object NetworkModules {
    val modules: List<Module> = listOf(netModule)
}

/** Use cases and interactors of each feature. */
object UseCaseModules {
    val modules: List<Module> = listOf(
        authInteractorModule,
        navInteractorModule,
        module(moduleDeclaration = CallLogsInteractorModuleLambda),
        module(moduleDeclaration = ConversationsInteractorModule()),
        inCallInteractorModule,
        ContactsInteractorModule,
    )
}

/** View models of each screen. */
object ViewModelModules {
    val modules: List<Module> = listOf(
        authViewModelModule,
        navViewModelModule,
        dialogsViewModelModule,
        inCallViewModelModule,
        ContactsViewModelModule,
        accountViewModelModule,
        conversationsViewModelModule,
        module(moduleDeclaration = CallLogsViewModelModuleLambda),
    )
}
