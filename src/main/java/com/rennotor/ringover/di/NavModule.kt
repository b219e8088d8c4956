package com.rennotor.ringover.di

import android.content.Context
import com.rennotor.appcore.business.call.CallAudioInteractor
import com.rennotor.appcore.business.call.CallInteractor
import com.rennotor.appcore.business.call.CallLogInteractor
import com.rennotor.appcore.business.call.CallNoteInteractor
import com.rennotor.appcore.business.call.CallQueueInteractor
import com.rennotor.appcore.business.call.CallStatusInteractor
import com.rennotor.appcore.business.call.CallTagInteractor
import com.rennotor.appcore.business.call.CallTransferInteractor
import com.rennotor.appcore.business.contacts.ContactFavoritesInteractor
import com.rennotor.appcore.business.contacts.ContactSearchInteractor
import com.rennotor.appcore.business.contacts.ContactsInteractor
import com.rennotor.appcore.business.contacts.ContactsRepository
import com.rennotor.appcore.business.dialer.DialerInteractor
import com.rennotor.appcore.business.dialer.LocalDialerInteractor
import com.rennotor.appcore.business.me.MeCdnInteractor
import com.rennotor.appcore.business.me.MeInteractor
import com.rennotor.appcore.network.CdnRingoverApiService
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.ringover.ui.dialogs.ConfirmDialogViewModel
import com.rennotor.ringover.ui.dialogs.ConfirmDialogViewModelImpl
import com.rennotor.ringover.ui.dialogs.InfoDialogViewModel
import com.rennotor.ringover.ui.dialogs.InfoDialogViewModelImpl
import com.rennotor.ringover.ui.navigation.NavigationViewModel
import com.rennotor.ringover.ui.navigation.NavigationViewModelImpl
import com.rennotor.ringover.ui.navigation.dialer.CallAudioViewModel
import com.rennotor.ringover.ui.navigation.dialer.CallAudioViewModelImpl
import com.rennotor.ringover.ui.navigation.dialer.CallQueueViewModel
import com.rennotor.ringover.ui.navigation.dialer.CallQueueViewModelImpl
import com.rennotor.ringover.ui.navigation.dialer.DialerSettingsViewModel
import com.rennotor.ringover.ui.navigation.dialer.DialerSettingsViewModelImpl
import com.rennotor.ringover.ui.navigation.dialer.DialerViewModel
import com.rennotor.ringover.ui.navigation.dialer.DialerViewModelImpl
import com.rennotor.ringover.ui.navigation.dialer.KeypadViewModel
import com.rennotor.ringover.ui.navigation.dialer.KeypadViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Empty module: loading it adds no definitions, so it can stay in the module list without effect.
 */
val navDataSourceModule = module {
}

val navRepositoryModule = module {
}

/**
 * Every interactor is a factory, so each get() builds a fresh instance; two ViewModels never share
 * interactor state through these bindings.
 */
val navInteractorModule = module {
    // get<RingoverApiService>() is resolved from whatever module declares it; with no definition,
    // Koin fails when this factory first runs, not when modules load.
    factory<DialerInteractor> { DialerInteractor(get<RingoverApiService>()) }
    factory<CallInteractor> { CallInteractor(get<RingoverApiService>()) }
    factory<CallLogInteractor> { CallLogInteractor(get<RingoverApiService>()) }
    factory<CallStatusInteractor> { CallStatusInteractor(get<RingoverApiService>()) }
    factory<CallTransferInteractor> { CallTransferInteractor(get<RingoverApiService>()) }
    factory<LocalDialerInteractor> {
        LocalDialerInteractor(
            get<Context>()
        )
    }
    factory<MeInteractor> {
        MeInteractor(
            get<RingoverApiService>()
        )
    }
    // This interactor takes CdnRingoverApiService, a separate binding from RingoverApiService, so
    // the two services can be configured independently.
    factory<MeCdnInteractor> {
        MeCdnInteractor(
            get<Context>(),
            get<CdnRingoverApiService>()
        )
    }

    factory<CallQueueInteractor> {
        CallQueueInteractor(
            get<RingoverApiService>()
        )
    }

    factory<CallAudioInteractor> {
        CallAudioInteractor(
            get<RingoverApiService>()
        )
    }

    factory<CallNoteInteractor> {
        CallNoteInteractor(
            get<RingoverApiService>()
        )
    }

    factory<CallTagInteractor> {
        CallTagInteractor(
            get<RingoverApiService>()
        )
    }
}

/**
 * The type argument is the lookup key: consumers must inject the interface (for example
 * NavigationViewModel), since the Impl class is not registered under its own type.
 */
val navViewModelModule = module {
    // viewModel definitions are kept per ViewModelStoreOwner, so the instance and the interactors
    // it received survive configuration changes until that owner is cleared.
    viewModel<NavigationViewModel> {
        NavigationViewModelImpl(
            get<Context>()
        )
    }

    // Several dependencies here, such as ContactsRepository and ContactFavoritesInteractor, are
    // not declared in this file; all must be in the same Koin application or creation throws.
    viewModel<DialerViewModel> {
        DialerViewModelImpl(
            get<Context>(),
            get<DialerInteractor>(),
            get<ContactsInteractor>(),
            get<ContactSearchInteractor>(),
            get<ContactsRepository>(),
            get<LocalDialerInteractor>(),
            get<ContactFavoritesInteractor>()
        )
    }

    viewModel<KeypadViewModel> {
        KeypadViewModelImpl(
            get<Context>(),
        )
    }

    viewModel<CallQueueViewModel> {
        CallQueueViewModelImpl(
            get<Context>(),
            get<CallQueueInteractor>(),
        )
    }

    viewModel<CallAudioViewModel> {
        CallAudioViewModelImpl(
            get<Context>(),
            get<CallAudioInteractor>()
        )
    }

    viewModel<DialerSettingsViewModel> {
        DialerSettingsViewModelImpl(
            get<Context>(),
        )
    }

    viewModel<ConfirmDialogViewModel> {
        ConfirmDialogViewModelImpl(
            get<Context>(),
        )
    }

    viewModel<InfoDialogViewModel> {
        InfoDialogViewModelImpl(
            get<Context>(),
        )
    }
}
