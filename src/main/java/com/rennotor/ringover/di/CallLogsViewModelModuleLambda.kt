/*
 * Registers eleven view model definitions for the call log screens and dialogs into a Koin module.
 * Each definition sits in its own extension lambda that is applied to the module straight away, so
 * invoking this object once adds all of them. Each binds a concrete class under a declared type,
 * and Koin builds it per view model owner, filling every constructor argument with get() at
 * creation time.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.calllogs.CallFlowStateViewModel
import com.rennotor.ringover.ui.calllogs.CallLogActionsDialogViewModelImpl
import com.rennotor.ringover.ui.calllogs.CallLogDetailsCallFlowViewModel
import com.rennotor.ringover.ui.calllogs.CallLogDetailsHistoryViewModelImpl
import com.rennotor.ringover.ui.calllogs.CallLogDetailsViewModel
import com.rennotor.ringover.ui.calllogs.CallLogDetailsViewModelImpl
import com.rennotor.ringover.ui.calllogs.CallLogListViewModel
import com.rennotor.ringover.ui.calllogs.CallLogSearchViewModel
import com.rennotor.ringover.ui.calllogs.CallLogViewModel
import com.rennotor.ringover.ui.calllogs.CallLogsFiltersViewModel
import com.rennotor.ringover.ui.calllogs.CallLogsFiltersViewModelImpl
import com.rennotor.ringover.ui.calllogs.CallLogsViewModel
import com.rennotor.ringover.ui.calllogs.CallLogsViewModel2
import com.rennotor.ringover.ui.calllogs.CallLogsViewModel3
import com.rennotor.ringover.ui.calllogs.CallLogsViewModelImpl
import com.rennotor.ringover.ui.calllogs.ContactSearchViewModel
import com.rennotor.ringover.ui.calllogs.TranscriptionTranslateBottomSheetDialogViewModelImpl
import com.rennotor.ringover.ui.dialogs.CallLogStarViewModel
import com.rennotor.ringover.ui.dialogs.IVRChooserViewModelImpl
import com.rennotor.ringover.ui.dialogs.IvrChooserViewModel
import com.rennotor.ringover.ui.dialogs.StarFilterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object CallLogsViewModelModuleLambda : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Arguments are positional: each get() takes its type from the parameter it fills, so the
        // inline name comments are not checked by the compiler and go stale if the constructor is
        // reordered.
        val declaration: Module.() -> Unit = {
            viewModel<CallLogsViewModel> { CallLogsViewModelImpl(
                /* context = */ get(),
                /* getCallLogQueryUseCase = */ get()
            ) }
        }
        // Calling the lambda on the module is what actually adds the definition; declaring it
        // alone registers nothing.
        module.declaration()

        // Named arguments here are checked against the constructor, so a renamed parameter fails
        // to compile instead of silently shifting.
        val declaration2: Module.() -> Unit = {
            viewModel<CallLogsFiltersViewModel> { CallLogsFiltersViewModelImpl(
                context = get(),
                getTeamTagsUseCase = get(),
                getTeamStandardsUseCase = get(),
                taggingManager = get()
            ) }
        }
        module.declaration2()

        // Bound under CallLogStarViewModel, so callers must request that type; asking for
        // StarFilterViewModel directly finds no definition.
        val declaration3: Module.() -> Unit = {
            viewModel<CallLogStarViewModel> { StarFilterViewModel(
                /* context = */ get(),
                /* tags = */ get()
            ) }
        }
        module.declaration3()

        val declaration4: Module.() -> Unit = {
            viewModel<IvrChooserViewModel> { IVRChooserViewModelImpl(
                context = get(),
                tags = get()
            ) }
        }
        module.declaration4()

        // Same pattern: this dialog implementation can only be resolved as CallLogsViewModel3.
        val declaration5: Module.() -> Unit = {
            viewModel<CallLogsViewModel3> { CallLogActionsDialogViewModelImpl(
                /* context = */ get(),
                /* getUserBlackListUseCase = */ get(),
                /* addNumberToBlackListUseCase = */ get(),
                /* deleteCallLogUseCase = */ get(),
                /* taggingManager = */ get()
            ) }
        }
        module.declaration5()

        // Thirteen dependencies, all resolved when an owner first requests CallFlowStateViewModel;
        // if any one has no definition in the loaded modules, creation fails at that point rather
        // than at startup.
        val declaration6: Module.() -> Unit = {
            viewModel<CallFlowStateViewModel> { CallLogDetailsViewModelImpl(
                /* getUserBlackListUseCase = */ get(),
                /* getCallLogQueryUseCase = */ get(),
                /* getCallFlowByCallIdUseCase = */ get(),
                /* getTeamTagsUseCase = */ get(),
                /* addNumberToBlackListUseCase = */ get(),
                /* deleteCallLogUseCase = */ get(),
                /* setCallLogStarUseCase = */ get(),
                /* getTeamStandardsUseCase = */ get(),
                /* getTeamMemberByIdUseCase = */ get(),
                /* setCallLogProcessUseCase = */ get(),
                /* getExternalContactByIdUseCase = */ get(),
                /* oauthFromPersistentUseCase = */ get(),
                /* createConversationUseCase = */ get()
            ) }
        }
        module.declaration6()

        // Registered under its own class, unlike the other bindings, so it is requested as
        // CallLogDetailsViewModel.
        val declaration7: Module.() -> Unit = {
            viewModel<CallLogDetailsViewModel> { CallLogDetailsViewModel(
                /* context = */ get(),
                /* addCallLogNotesUseCase = */ get(),
                /* addCallLogTagUseCase = */ get(),
                /* removeCallLogTagUseCase = */ get(),
                /* getCallLogRecordUseCase = */ get(),
                /* fileDownloaderUseCase = */ get(),
                /* getTeamMembersUseCase = */ get(),
                /* getTranscriptionTranslateUseCase = */ get()
            ) }
        }
        module.declaration7()

        // Needs only one dependency, looked up in the graph each time a new owner creates this
        // view model.
        val declaration8: Module.() -> Unit = {
            viewModel<CallLogViewModel> { CallLogDetailsCallFlowViewModel(
                /* getTeamMemberByIdUseCase = */ get()
            ) }
        }
        module.declaration8()

        val declaration9: Module.() -> Unit = {
            viewModel<CallLogsViewModel2> { CallLogDetailsHistoryViewModelImpl(
                context = get(),
                getCallLogQueryUseCase = get(),
                getConversationsUseCase = get(),
                getChannelConversationsUseCase = get(),
                getTeamMembersUseCase = get(),
                getConversationMessagesUseCase = get()
            ) }
        }
        module.declaration9()

        // Resolvable only as CallLogListViewModel, with a single context argument.
        val declaration10: Module.() -> Unit = {
            viewModel<CallLogListViewModel> { ContactSearchViewModel(/* context = */ get()) }
        }
        module.declaration10()

        // No declared type repeats across the eleven bindings, so none of them replaces another in
        // the module.
        val declaration11: Module.() -> Unit = {
            viewModel<CallLogSearchViewModel> { TranscriptionTranslateBottomSheetDialogViewModelImpl(
                /* context = */ get()
            ) }
        }
        module.declaration11()
    }
}
