/*
 * Shows a searchable contact list. It inflates its layout, sets up a RecyclerView whose adapter
 * renders team, phone, external and IVR contacts through delegates, and wires the search field,
 * the clear button and the view model streams. The view model, the account and the SIP view model
 * are each created lazily on first read. In onViewCreated, the view model is initialised before
 * its LiveData is read, and loadContacts is called last. The fragment is also a CoroutineScope,
 * whose context comes from a scope created in the constructor.
 */
package com.rennotor.ringover.ui.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.calllogs.SearchSheetRef;
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactDelegate;
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactDelegate;
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactDelegate;
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactDelegate;
import com.rennotor.uicore.AdapterDelegate;
import com.rennotor.uicore.DelegateAdapter;

import java.util.List;

import common.CoroutineUtils;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

public final class SearchContactFragment extends Fragment implements CoroutineScope {
    /**
     * Set in onCreateView, and null before then. onViewCreated and SearchQueryWatcher read their
     * views from it.
     */
    public android.support.v4.media.o_2 binding;
    public SearchSheetRef adapter;
    /**
     * Fixed at construction and passed to the view model's init. The no-argument constructor sets
     * it to false.
     */
    public final boolean isSearchEnabled;
    public final ContextScope coroutineScope;
    public final Lazy viewModelLazy;
    public final Lazy accountLazy;
    public final Lazy sipManagerLazy;
    public List contacts;

    /**
     * Android re-creates fragments through the no-argument constructor, so a restored instance
     * always has isSearchEnabled set to false.
     */
    public SearchContactFragment() {
        this(false);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineScope.getCoroutineContext();
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated binding is kept for onViewCreated, and the view returned to the fragment is
        // the LinearLayout taken from it.
        this.binding = android.support.v4.media.o_2.e(layoutInflater, viewGroup);
        LinearLayout linearLayout = (LinearLayout) this.binding.b;
        return linearLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SearchViewModel viewModel = getViewModel();
        Lazy accountLazy = this.accountLazy;
        // Init runs before any of the view model's LiveData is read below. The getValue calls here
        // create the account and the SIP view model on first access.
        viewModel.init((MeViewModel) accountLazy.getValue(), (SipViewModel) this.sipManagerLazy.getValue(), this.isSearchEnabled);
        android.support.v4.media.o_2 binding = this.binding;
        RecyclerView recyclerView = (RecyclerView) binding.f;
        // Fails early with IllegalStateException if the fragment is not attached.
        // Vertical list; requireContext fails early with IllegalStateException if the fragment is not attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With a fixed size, the RecyclerView does not re-measure itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        ContactsProvider clickHandler = new ContactsProvider(this);
        // The adapter gets four delegates, one for each contact kind: team, phone, external and
        // IVR.
        List delegates = com.google.android.play.core.assetpacks.l0_2.u(new AdapterDelegate[]{TeamContactDelegate.INSTANCE,
                PhoneContactDelegate.INSTANCE,
                ExternalContactDelegate.INSTANCE,
                IvrContactDelegate.INSTANCE});
        recyclerView.setAdapter(new DelegateAdapter(clickHandler, delegates));
        String language = ((MeViewModel) accountLazy.getValue()).getCurrentLanguage();
        // A null language is replaced, so the watcher's constructor never receives null.
        String currentLanguage = language == null ? "" : language;
        SearchQueryWatcher searchQueryWatcher = new SearchQueryWatcher(this, currentLanguage);
        android.support.v4.media.o_2 binding2 = this.binding;
        ((AppCompatEditText) binding2.c).addTextChangedListener(searchQueryWatcher);
        android.support.v4.media.o_2 binding3 = this.binding;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) binding3.g;
        android.view.c_2.l(appCompatImageButton, new ClearQueryClick(this));
        com.bumptech.glide.c_2.q(getViewModel().getTeamContactsLiveData(), this, new ContactsObserver(this));
        com.bumptech.glide.c_2.q(getViewModel().getErrors(), this, new VisibilityObserver(this));
        com.bumptech.glide.c_2.r(getViewModel().getPhoneContactsLiveData(), this, new UiEventObserver(this));
        // loadContacts runs last, after init and after each view model stream has been passed to
        // its handler.
        getViewModel().loadContacts();
    }

    public SearchContactFragment(boolean z) {
        this.isSearchEnabled = z;
        // Each instance gets its own coroutine scope, which getCoroutineContext exposes.
        this.coroutineScope = CoroutineUtils.createScope();
        // None of the three dependencies exists until its first getValue, and onViewCreated makes
        // those first calls.
        this.viewModelLazy = kotlin.a_2.d(new ViewModelLazyInitializer(this));
        this.accountLazy = kotlin.a_2.d(new AccountLazyInitializer(this));
        this.sipManagerLazy = kotlin.a_2.d(new SipViewModelInjector(this));
        this.contacts = EmptyList.INSTANCE;
    }
}
