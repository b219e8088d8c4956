package com.rennotor.ringover.di

import com.rennotor.appcore.business.me.UpdateSnoozeUseCase
import com.rennotor.ringover.ui.dialogs.ChooseOutNumberViewModelImpl
import com.rennotor.ringover.ui.dialogs.DialerViewModel
import com.rennotor.ringover.ui.dialogs.OutputNumberFragmentViewModelImpl
import com.rennotor.ringover.ui.dialogs.SnoozeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The dialogs' bindings that no feature module declares: the outgoing-number sheet and its list
 * page, and the snooze update the snooze sheet sends.
 */
internal val dialogsViewModelModule = module {
    factory { UpdateSnoozeUseCase(get()) }
    viewModel<SnoozeViewModel> { ChooseOutNumberViewModelImpl(get()) }
    viewModel<DialerViewModel> { OutputNumberFragmentViewModelImpl(get()) }
}
