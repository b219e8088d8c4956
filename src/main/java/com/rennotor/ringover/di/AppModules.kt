package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.omnichannel.email.PostEmailViewModelImpl
import com.rennotor.appcore.business.contacts.GetExternalContactsUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.business.dialer.GetPriceForNumberUseCase
import com.rennotor.appcore.business.account.AddNumberToBlackListUseCase
import com.rennotor.appcore.business.account.AddTeamUserGroupUseCase
import com.rennotor.appcore.business.account.UpdateVoicemailUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/*
 * The module lists MainApplication starts Koin with, gathering the modules of this folder by layer.
 * Each definition is bound once: a type declared in a layer module is not declared again here.
 * A module enters a list once its file is in the build (see build-excludes.txt).
 */

/**
 * Definitions that no layer module declares. Loaded first; Koin fails on a type bound twice, so a
 * binding that enters a feature module leaves this one.
 */
object ExtraModules {
    val module: Module = module {
        // The dialer's use cases that AppModule and ContactsModule take, and the external contacts list's.
        factory { GetPhoneContactsUseCase(get()) }
        factory { GetPriceForNumberUseCase(get()) }
        factory { GetExternalContactsUseCase(get()) }
        // The e-mail screen asks for its view model by its class (conversationsViewModelModule binds it as EmailViewModel).
        viewModel<PostEmailViewModelImpl>(definition = ConversationsViewModelDefinition19)
        // The blacklist add of the call-log and message screens, the voicemail update the voicemail
        // upload takes and the group add of the groups page.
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
        accountInteractorModule,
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
