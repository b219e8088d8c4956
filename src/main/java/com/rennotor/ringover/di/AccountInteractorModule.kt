package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.AccountCallerIdUseCase
import com.rennotor.appcore.business.account.AccountContactsRepository
import com.rennotor.appcore.business.account.AccountDeleteUseCase
import com.rennotor.appcore.business.account.AccountDevicesRepository
import com.rennotor.appcore.business.account.AccountInfoProvider
import com.rennotor.appcore.business.account.AccountLogoutUseCase
import com.rennotor.appcore.business.account.AccountRepository
import com.rennotor.appcore.business.account.AccountSessionRepository
import com.rennotor.appcore.business.account.FileDownloaderUseCase
import com.rennotor.appcore.business.account.GetStatsSnoozesUseCase
import com.rennotor.appcore.business.account.GetTeamUserGroupsUseCase
import com.rennotor.appcore.business.account.GetUserBlackListUseCase
import com.rennotor.appcore.business.account.RemoveNumberFromBlackListUseCase
import com.rennotor.appcore.business.account.RemoveTeamUserGroupUseCase
import com.rennotor.appcore.business.account.SavePlanningUseCase
import com.rennotor.appcore.business.account.UploadVoicemailDropUseCase
import com.rennotor.appcore.business.account.UploadVoicemailUseCase
import com.rennotor.appcore.business.me.UpdateMeUseCase
import com.rennotor.appcore.business.me.UploadPictureUseCase
import org.koin.dsl.module

/**
 * Every binding here is a factory, so each get() builds a fresh instance; nothing in this module
 * is shared or cached between consumers.
 */
internal val accountInteractorModule = module {
    // Positional get() calls resolve by parameter type, so reordering constructor parameters of
    // the same type would silently swap them.
    factory { AccountRepository(get()) }
    factory { UpdateMeUseCase(get()) }
    factory { AccountCallerIdUseCase(get()) }
    factory { UploadPictureUseCase(get(), get()) }
    // Resolution fails at first request, not at module load, if a dependency has no binding in a
    // loaded module.
    factory { AccountLogoutUseCase(get()) }
    factory { GetStatsSnoozesUseCase(get()) }
    factory { AccountContactsRepository(get()) }
    factory { SavePlanningUseCase(get()) }
    factory { GetUserBlackListUseCase(get()) }
    factory { AccountInfoProvider(get()) }
    factory { RemoveNumberFromBlackListUseCase(get()) }
    factory { AccountDeleteUseCase(get()) }
    factory { UploadVoicemailUseCase(get(), get()) }
    // Its dependencies are resolved on every injection because this is a factory, so each
    // consumer pays the full construction cost.
    factory { AccountSessionRepository(get()) }
    factory { FileDownloaderUseCase(get()) }
    factory { GetTeamUserGroupsUseCase(get()) }
    factory { RemoveTeamUserGroupUseCase(get()) }
    factory { AccountDevicesRepository(get()) }
    factory { UploadVoicemailDropUseCase(get(), get()) }
}
