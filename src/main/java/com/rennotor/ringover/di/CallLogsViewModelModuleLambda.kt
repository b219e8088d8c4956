package com.rennotor.ringover.di

import com.rennotor.ringover.ui.calllogs.CallHistoryViewModel
import com.rennotor.ringover.ui.calllogs.CallHistoryViewModelImpl
import com.rennotor.ringover.ui.calllogs.CallLogActionsViewModel
import com.rennotor.ringover.ui.calllogs.CallLogActionsViewModelImpl
import com.rennotor.ringover.ui.calllogs.CallLogDetailsCallFlowViewModel
import com.rennotor.ringover.ui.calllogs.CallLogDetailsCallFlowViewModelImpl
import com.rennotor.ringover.ui.calllogs.CallLogDetailsViewModel
import com.rennotor.ringover.ui.calllogs.CallLogDetailsViewModelImpl
import com.rennotor.ringover.ui.calllogs.CallLogViewModel
import com.rennotor.ringover.ui.calllogs.CallLogViewModelImpl
import com.rennotor.ringover.ui.calllogs.CallLogsFiltersViewModel
import com.rennotor.ringover.ui.calllogs.CallLogsFiltersViewModelImpl
import com.rennotor.ringover.ui.calllogs.CallLogsViewModel
import com.rennotor.ringover.ui.calllogs.CallLogsViewModelImpl
import com.rennotor.ringover.ui.calllogs.ContactSearchViewModel
import com.rennotor.ringover.ui.calllogs.ContactSearchViewModelImpl
import com.rennotor.ringover.ui.calllogs.TranscriptionTranslateBottomSheetDialogViewModel
import com.rennotor.ringover.ui.calllogs.TranscriptionTranslateBottomSheetDialogViewModelImpl
import com.rennotor.ringover.ui.dialogs.IVRChooserViewModelImpl
import com.rennotor.ringover.ui.dialogs.IvrChooserViewModel
import com.rennotor.ringover.ui.dialogs.StarFilterViewModel
import com.rennotor.ringover.ui.dialogs.StarFilterViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Each block registers one view model under its interface type, so lookups must ask for the
 * interface, not the Impl class.
 */
internal object CallLogsViewModelModuleLambda : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // The declarations are applied one by one in order; each registers a single definition
        // keyed by interface type.
        val declaration: Module.() -> Unit = {
            viewModel<CallLogsViewModel> { CallLogsViewModelImpl(
                context = get(),
                getCallLogQueryUseCase = get()
            ) }
        }
        module.declaration()

        // tags = get() is resolved by type alone, so exactly one matching definition must exist in
        // the loaded modules.
        val declaration2: Module.() -> Unit = {
            viewModel<CallLogsFiltersViewModel> { CallLogsFiltersViewModelImpl(
                context = get(),
                getTeamTagsUseCase = get(),
                getTeamStandardsUseCase = get(),
                tags = get()
            ) }
        }
        module.declaration2()

        val declaration3: Module.() -> Unit = {
            viewModel<StarFilterViewModel> { StarFilterViewModelImpl(
                context = get(),
                tags = get()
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

        // deleteCallLogUseCase comes from the factory in CallLogsInteractorModuleLambda, so this
        // view model gets its own instance.
        val declaration5: Module.() -> Unit = {
            viewModel<CallLogActionsViewModel> { CallLogActionsViewModelImpl(
                context = get(),
                getUserBlackListUseCase = get(),
                accountInfoRepository = get(),
                deleteCallLogUseCase = get(),
                callLogTagRepository = get()
            ) }
        }
        module.declaration5()

        // Thirteen dependencies are resolved when the view model is created; if any one is
        // undefined, creation fails at that lookup.
        val declaration6: Module.() -> Unit = {
            viewModel<CallLogDetailsViewModel> { CallLogDetailsViewModelImpl(
                getUserBlackListUseCase = get(),
                getCallLogQueryUseCase = get(),
                getCallFlowByIdUseCase = get(),
                getTeamTagsUseCase = get(),
                accountInfoRepository = get(),
                deleteCallLogUseCase = get(),
                setCallLogStarUseCase = get(),
                getTeamStandardsUseCase = get(),
                getTeamMemberByIdUseCase = get(),
                setCallLogProcessUseCase = get(),
                getContactUseCase = get(),
                oAuthFromPersistentUseCase = get(),
                createConversationUseCase = get()
            ) }
        }
        module.declaration6()

        // The call-log use cases here come from factories, so each view model gets its own
        // instances; this assumes none of them hold state that must be shared.
        val declaration7: Module.() -> Unit = {
            viewModel<CallLogViewModel> { CallLogViewModelImpl(
                context = get(),
                addCallLogNotesUseCase = get(),
                addCallLogTagUseCase = get(),
                removeCallLogTagUseCase = get(),
                getCallLogRecordUseCase = get(),
                fileDownloaderUseCase = get(),
                getTeamMembersUseCase = get(),
                getTranscriptionTranslateUseCase = get()
            ) }
        }
        module.declaration7()

        val declaration8: Module.() -> Unit = {
            viewModel<CallLogDetailsCallFlowViewModel> { CallLogDetailsCallFlowViewModelImpl(
                getTeamMemberByIdUseCase = get()
            ) }
        }
        module.declaration8()

        // getCallLogQueryUseCase is also injected into CallLogsViewModel and
        // CallLogDetailsViewModel, each getting a separate instance from its factory.
        val declaration9: Module.() -> Unit = {
            viewModel<CallHistoryViewModel> { CallHistoryViewModelImpl(
                context = get(),
                getCallLogQueryUseCase = get(),
                getConversationsRepo = get(),
                getChannelConversationsUseCase = get(),
                getTeamMembersUseCase = get(),
                getConversationMessagesUseCase = get()
            ) }
        }
        module.declaration9()

        // Needs only a context; nothing from the call-log use cases is injected.
        val declaration10: Module.() -> Unit = {
            viewModel<ContactSearchViewModel> { ContactSearchViewModelImpl(context = get()) }
        }
        module.declaration10()

        // Gets only a context, even though GetTranscriptionTranslateUseCase is injected into
        // CallLogViewModel instead.
        val declaration11: Module.() -> Unit = {
            viewModel<TranscriptionTranslateBottomSheetDialogViewModel> { TranscriptionTranslateBottomSheetDialogViewModelImpl(
                context = get()
            ) }
        }
        module.declaration11()
    }
}
