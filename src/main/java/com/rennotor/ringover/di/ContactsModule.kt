/*
 * Declares the Koin definitions for contacts: use cases are registered as factories, and each view
 * model is registered under the type that callers ask for, with its constructor filled by get().
 * Nothing is built when the modules load; an object is created only when a screen or another
 * definition requests its key type. Every constructor argument is looked up by type among all
 * loaded modules, so whichever module supplies it must be started together with these.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.contacts.AddExternalContactUseCase
import com.rennotor.appcore.business.contacts.ContactsDetailInteractor
import com.rennotor.appcore.business.contacts.DeleteExternalContactUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactsFromNumbersUseCase
import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.contacts.GetTeamSnoozesUseCase
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase
import com.rennotor.appcore.business.contacts.GetTeamTagsUseCase
import com.rennotor.appcore.business.contacts.ModifyExternalContactUseCase
import com.rennotor.ringover.ui.components.EmbeddedDialerViewModel
import com.rennotor.ringover.ui.components.EmbeddedDialerViewModelImpl
import com.rennotor.ringover.ui.components.SearchContactViewModelImpl
import com.rennotor.ringover.ui.components.SearchViewModel
import com.rennotor.ringover.ui.contacts.AddEditContactViewModel
import com.rennotor.ringover.ui.contacts.CallLogDetailsHistoryViewModel
import com.rennotor.ringover.ui.contacts.ContactDetailsCallLogViewModel
import com.rennotor.ringover.ui.contacts.ContactDetailsCallLogViewModelImpl
import com.rennotor.ringover.ui.contacts.ContactDetailsCallLogViewModelInterface
import com.rennotor.ringover.ui.contacts.AddEditContactViewModelBase
import com.rennotor.ringover.ui.contacts.ContactDetailsViewModelImpl
import com.rennotor.ringover.ui.contacts.ContactDetailsInfoViewModelImpl
import com.rennotor.ringover.ui.contacts.ContactImportViewModel
import com.rennotor.ringover.ui.contacts.ContactSharedViewModel
import com.rennotor.ringover.ui.contacts.ContactSocialDataViewModelImpl
import com.rennotor.ringover.ui.contacts.ContactsActionsViewModel
import com.rennotor.ringover.ui.contacts.ContactsListViewModel2
import com.rennotor.ringover.ui.contacts.ContactsViewModel
import com.rennotor.ringover.ui.contacts.ContactsViewModel2
import com.rennotor.ringover.ui.contacts.ContactsViewModelBase
import com.rennotor.ringover.ui.contacts.ContactsViewModelImpl
import com.rennotor.ringover.ui.contacts.ExternalContactsViewModel
import com.rennotor.ringover.ui.contacts.ExternalContactsViewModelImpl
import com.rennotor.ringover.ui.contacts.NewAddEditContactViewModelImpl
import com.rennotor.ringover.ui.contacts.PhoneContactsViewModelImpl
import com.rennotor.ringover.ui.contacts.IvrContactsViewModel
import com.rennotor.ringover.ui.contacts.TeamContactsViewModelImpl
import com.rennotor.ringover.ui.contacts.TeamUserGroupsViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal val ContactsDataSourceModule: Module = module { }

/**
 * factory builds a new use case on every get(), so two view models never receive the same use case
 * instance.
 */
internal val ContactsInteractorModule: Module = module {
    factory { GetTeamMembersUseCase(get()) }
    factory { GetTeamMemberByIdUseCase(get()) }
    factory { GetTeamTagsUseCase(get()) }
    factory { GetTeamSnoozesUseCase(get()) }
    factory { GetTeamStandardsUseCase(get()) }
    factory { GetTeamSocialServicesUseCase(get()) }
    factory { ContactsDetailInteractor(get()) }
    factory { GetExternalContactByIdUseCase(get()) }
    // Each of the two get() calls takes its type from the constructor parameter in that position
    // and is resolved on its own.
    factory { GetExternalContactsFromNumbersUseCase(get(), get()) }
    factory { AddExternalContactUseCase(get()) }
    factory { ModifyExternalContactUseCase(get()) }
    factory { DeleteExternalContactUseCase(get()) }
}

internal val ContactsRepositoryModule: Module = module { }

internal val ContactsViewModelModule: Module = module {
    // The type argument, not the implementation class, is the lookup key. A screen must request
    // ContactsListViewModel2 to receive a ContactsViewModelImpl, and asking for
    // ContactsViewModelImpl directly finds no definition.
    viewModel<ContactsListViewModel2> {
        ContactsViewModelImpl(get())
    }
    viewModel<ContactsViewModelBase> {
        PhoneContactsViewModelImpl(get(), get())
    }
    viewModel<ContactImportViewModel> {
        TeamContactsViewModelImpl(get())
    }
    viewModel<ExternalContactsViewModel> {
        ExternalContactsViewModelImpl(get(), get())
    }
    viewModel<ContactsViewModel> {
        IvrContactsViewModel(get(), get())
    }
    viewModel<ContactDetailsCallLogViewModel> {
        TeamUserGroupsViewModelImpl(get(), get())
    }
    // Every get() here is resolved by type from the modules loaded at startup, so any use
    // case missing from those modules fails only when this view model is first requested, not at
    // module load.
    viewModel<CallLogDetailsHistoryViewModel> {
        ContactDetailsViewModelImpl(get(), get(), get(), get(), get(), get(), get(), get())
    }
    // The details tabs ask for it with sharedViewModel(), so it lives in the host activity's store.
    viewModel<ContactSharedViewModel> {
        // ContactDetailsViewModelImpl is also registered under CallLogDetailsHistoryViewModel.
        // Requesting both types from one owner therefore gives two separate instances that do not
        // share state.
        ContactDetailsViewModelImpl(get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel<ContactsViewModel2> {
        ContactDetailsInfoViewModelImpl(get(), get())
    }
    viewModel<ContactsActionsViewModel> {
        ContactSocialDataViewModelImpl(get())
    }
    viewModel<AddEditContactViewModelBase> {
        // There is one get() for each of the six constructor parameters. Adding a parameter to the
        // constructor needs another get() here, or this line no longer compiles.
        AddEditContactViewModel(get(), get(), get(), get(), get(), get())
    }
    // With no type argument, the definition is keyed by NewAddEditContactViewModelImpl itself, so
    // callers inject the concrete class rather than an interface.
    viewModel {
        NewAddEditContactViewModelImpl(get(), get(), get())
    }
    viewModel<ContactDetailsCallLogViewModelInterface> {
        ContactDetailsCallLogViewModelImpl(get(), get())
    }
    viewModel<SearchViewModel> {
        SearchContactViewModelImpl(get(), get(), get(), get(), get(), get())
    }
    viewModel<EmbeddedDialerViewModel> {
        // Koin keeps each viewModel instance in the requesting owner's ViewModelStore. Later
        // requests from the same owner reuse that instance until the owner is cleared.
        EmbeddedDialerViewModelImpl(get())
    }
}
