package com.rennotor.ringover.di

import android.content.Context
import com.rennotor.appcore.business.call.GetCallIdUseCase
import com.rennotor.appcore.business.call.GetPowerDialerCampaignCallListUseCase
import com.rennotor.appcore.business.call.GetPowerDialerCampaignNextCallUseCase
import com.rennotor.appcore.business.call.GetPowerDialerCampaignsUseCase
import com.rennotor.appcore.business.call.HandoverUseCase
import com.rennotor.appcore.business.call.SetToggleRecordAuuidUseCase
import com.rennotor.appcore.business.call.SetToggleRecordOuuidUseCase
import com.rennotor.appcore.business.call.UpdatePowerDialerCallListUseCase
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.ringover.ui.navigation.NavigationViewModel
import com.rennotor.ringover.ui.navigation.NavigationViewModelImpl
import com.rennotor.ringover.ui.navigation.dialer.CampaignCallListViewModel
import com.rennotor.ringover.ui.navigation.dialer.CampaignSharedViewModel
import com.rennotor.ringover.ui.navigation.dialer.DialerFragmentViewModelImpl
import com.rennotor.ringover.ui.navigation.dialer.DialerFragmentViewModelInterface
import com.rennotor.ringover.ui.navigation.dialer.DialerViewModel2
import com.rennotor.ringover.ui.navigation.dialer.PowerDialerCampaignCallListViewModelImpl
import com.rennotor.ringover.ui.navigation.dialer.PowerDialerCampaignViewModelImpl
import com.rennotor.ringover.ui.navigation.dialer.PowerDialerViewModel
import com.rennotor.ringover.ui.navigation.dialer.PowerDialerViewModelBase
import com.rennotor.ringover.ui.navigation.dialer.PowerDialerViewModelImpl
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
    // The calls' use cases (SipViewModelImpl, the SIP view model, takes them).
    factory<GetCallIdUseCase> { GetCallIdUseCase(get<RingoverApiService>()) }
    factory<HandoverUseCase> { HandoverUseCase(get<RingoverApiService>()) }
    factory<SetToggleRecordOuuidUseCase> { SetToggleRecordOuuidUseCase(get<RingoverApiService>()) }
    factory<SetToggleRecordAuuidUseCase> { SetToggleRecordAuuidUseCase(get<RingoverApiService>()) }
    // The power dialer's use cases (its campaign screens and SipViewModelImpl take them).
    factory<GetPowerDialerCampaignsUseCase> { GetPowerDialerCampaignsUseCase(get<RingoverApiService>()) }
    factory<GetPowerDialerCampaignCallListUseCase> {
        GetPowerDialerCampaignCallListUseCase(
            get<RingoverApiService>()
        )
    }
    factory<GetPowerDialerCampaignNextCallUseCase> {
        GetPowerDialerCampaignNextCallUseCase(
            get<RingoverApiService>()
        )
    }
    factory<UpdatePowerDialerCallListUseCase> {
        UpdatePowerDialerCallListUseCase(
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

    // Several dependencies here, such as GetTeamStandardsUseCase and ContactsDetailInteractor, are
    // not declared in this file; all must be in the same Koin application or creation throws.
    viewModel<DialerFragmentViewModelInterface> {
        DialerFragmentViewModelImpl(
            get<Context>(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The power dialer: the sheet's shared view model, its campaign list and a campaign's numbers.
    viewModel<CampaignSharedViewModel> {
        PowerDialerViewModel(
            get<Context>(),
        )
    }

    viewModel<DialerViewModel2> {
        PowerDialerCampaignViewModelImpl(
            get<Context>(),
            get<GetPowerDialerCampaignsUseCase>()
        )
    }

    // The power dialer as the in-call screen drives it (pause, resume, stop).
    viewModel<PowerDialerViewModelBase> { PowerDialerViewModelImpl() }

    viewModel<CampaignCallListViewModel> {
        PowerDialerCampaignCallListViewModelImpl(
            get<Context>(),
            get<GetPowerDialerCampaignCallListUseCase>()
        )
    }
}
