/*
 * Declares Koin dependency modules for the in-call feature: empty data source and repository
 * modules, a module registering call use cases, and a module binding view model types to
 * implementations. Koin builds each object on request, filling every get() argument by looking up
 * a definition for that constructor parameter's type. These modules must be loaded together with
 * modules that supply those parameter types, or resolution fails at runtime rather than at compile
 * time.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.call.GetCallInfoUseCase
import com.rennotor.appcore.business.call.GetCallScriptByIvrUseCase
import com.rennotor.appcore.business.call.GetCallScriptUseCase
import com.rennotor.ringover.ui.dialogs.BaseTagFilterViewModel
import com.rennotor.ringover.ui.dialogs.DialerViewModelImpl
import com.rennotor.ringover.ui.dialogs.ExternalContactViewModel
import com.rennotor.ringover.ui.dialogs.ExternalContactViewModelImpl
import com.rennotor.ringover.ui.dialogs.ItemSelectionViewModel
import com.rennotor.ringover.ui.dialogs.PhoneViewModelBase
import com.rennotor.ringover.ui.dialogs.TagFilterViewModel
import com.rennotor.ringover.ui.dialogs.TeamMemberContactViewModel
import com.rennotor.ringover.ui.incall.BaseInCallContactViewModel
import com.rennotor.ringover.ui.incall.DialerViewModel
import com.rennotor.ringover.ui.incall.InCallActionsViewModel
import com.rennotor.ringover.ui.incall.InCallActionsViewModelImpl
import com.rennotor.ringover.ui.incall.InCallButtonsViewModel
import com.rennotor.ringover.ui.incall.InCallContactViewModel
import com.rennotor.ringover.ui.incall.InCallDialerViewModel
import com.rennotor.ringover.ui.incall.InCallViewModel2
import com.rennotor.ringover.ui.incall.InCallViewModel3
import com.rennotor.ringover.ui.incall.InCallViewModelImpl2
import com.rennotor.ringover.ui.incall.InCallPickupContactViewModelImpl
import com.rennotor.ringover.ui.incall.InCallSetupViewModel
import com.rennotor.ringover.ui.incall.InCallTagsViewModelImpl
import com.rennotor.ringover.ui.incall.InCallViewModelBase
import com.rennotor.ringover.ui.incall.InCallViewModelImpl
import com.rennotor.ringover.ui.incall.InCallViewModelInterface
import com.rennotor.ringover.ui.incall.components.InCallBaseViewModel
import com.rennotor.ringover.ui.incall.components.InCallLocalViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds no definitions, so loading it adds nothing to the graph.
 */
internal val inCallDataSourceModule: Module = module {

}

internal val inCallRepositoryModule: Module = module {
}

/**
 * factory creates a new use case on every resolution, so no instance is shared between callers.
 */
internal val inCallInteractorModule: Module = module {
    factory { GetCallInfoUseCase(get()) }
    factory { GetCallScriptUseCase(get()) }
    factory { GetCallScriptByIvrUseCase(get()) }
}

/**
 * Each entry is keyed by the type in angle brackets, so callers must request that type; asking for
 * the implementation class finds no definition.
 */
internal val inCallViewModelModule: Module = module {
    viewModel<InCallViewModelInterface> {
        // Each get() resolves the constructor parameter at its position by that parameter's own
        // type.
        InCallViewModelImpl(get(), get(), get(), get(), get(), get())
    }
    viewModel<InCallViewModelBase> {
        InCallActionsViewModelImpl(get())
    }
    viewModel<InCallActionsViewModel> {
        // No-argument constructors depend on no other definitions, so this entry resolves even if
        // no other modules are loaded.
        InCallButtonsViewModel()
    }
    viewModel<InCallSetupViewModel> {
        InCallTagsViewModelImpl(get(), get(), get(), get(), get(), get())
    }
    viewModel<BaseTagFilterViewModel> {
        TagFilterViewModel(get(), get())
    }
    viewModel<DialerViewModel> {
        InCallViewModel2()
    }
    viewModel<BaseInCallContactViewModel> {
        InCallContactViewModel()
    }
    viewModel<InCallViewModel3> {
        InCallPickupContactViewModelImpl(get(), get(), get(), get(), get(), get())
    }
    viewModel<InCallBaseViewModel> {
        InCallLocalViewModel(get())
    }
    viewModel<InCallDialerViewModel> {
        InCallViewModelImpl2(get())
    }
    viewModel<PhoneViewModelBase> {
        DialerViewModelImpl()
    }
    viewModel<ItemSelectionViewModel> {
        TeamMemberContactViewModel(get(), get(), get())
    }
    viewModel<ExternalContactViewModel> {
        ExternalContactViewModelImpl(get(), get(), get())
    }
}
