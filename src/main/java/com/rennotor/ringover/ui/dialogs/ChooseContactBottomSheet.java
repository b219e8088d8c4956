/*
 * Builds a bottom sheet for picking a contact from one or more sources, chosen by string keys
 * given to the constructor. onCreateView inflates and stores the binding, and onViewCreated then
 * reads it at each step, so the two must run in that order or each read throws. For each
 * recognised key, a chooser fragment is added to a pager along with a matching tab title and
 * search hint, and the fragment is wired to a listener that holds this sheet. Search text is
 * pushed through an RxJava observer. The sheet also serves as a coroutine scope built from its own
 * job.
 */
package com.rennotor.ringover.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.groups.AccountGroupsTag;
import com.rennotor.ringover.ui.components.TabPagerAdapter;
import com.rennotor.ringover.ui.contacts.ContactTabConfigurator;
import com.rennotor.ringover.ui.contacts.ContactsEditorActionListener;
import com.rennotor.ringover.ui.contacts.TeamContactsFragment;
import com.rennotor.ringover.ui.contacts.ContactsListViewModel2;
import com.rennotor.ringover.ui.contacts.ExternalContactsFragment;
import com.rennotor.ringover.ui.contacts.IvrContactsFragment;
import com.rennotor.ringover.ui.contacts.PhoneContactsFragment;
import com.rennotor.ringover.ui.contacts.TeamUserGroupsFragment;
import com.google.android.material.tabs.TabLayout;
import app.binding.ChooseContactBinding;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import kotlin.Lazy;
import common.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Loggers;
import app.logging.MulticastLogger;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tab keys, the inflated binding and three view-model holders; tabs is fixed at
 * construction, while binding stays null until onCreateView runs.
 */
public final class ChooseContactBottomSheet extends BaseBottomSheet implements kotlinx.coroutines.CoroutineScope {
    public static final int DEFAULT_STATE = 0;
    /**
     * Scope from CoroutineUtils.createScope, made once per instance in the constructor;
     * getCoroutineContext returns its context, so anything launched in this sheet's scope runs
     * under it.
     */
    public final kotlinx.coroutines.CoroutineScope job;
    /**
     * The three Lazy holders are set in the constructor and read through getValue; the getters
     * cast the value to a view-model type, so a holder yielding another type fails with
     * ClassCastException.
     */
    public final Lazy contactsListViewModel;
    public final Lazy viewModel;
    public final Lazy business;

    /**
     * Starts as an empty string in the constructor.
     */
    public String searchQuery;

    public ChooseContactBinding binding;

    public DialogMarker listener;

    /**
     * Tab keys given to the constructor, kept as the same list object; null when the no-argument
     * constructor is used, and then no page is added.
     */
    public final List<String> tabs;

    /**
     * Delegates with a null tab list, so every key check below fails and no page is added.
     */
    public ChooseContactBottomSheet() {
        this(null);
    }

    public final ContactDialogViewModel getViewModel() {
        return (ContactDialogViewModel) this.viewModel.getValue();
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.job.getCoroutineContext();
    }

    public final ContactsListViewModel2 getContactsViewModel() {
        return (ContactsListViewModel2) this.contactsListViewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws if view is null, before any setup runs.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Hands the MeViewModel from the business holder to the dialog view model before any page
        // or observer is set up.
        getViewModel().bindViewModel((MeViewModel) this.business.getValue());
        MulticastLogger logger = Loggers.multiLogger;
        List<String> tabs = this.tabs;
        // Logs the requested keys; the list returned here is the one that collects the page
        // fragments and is later given to the pager adapter.
        ArrayList logThenNewList = AppUtils.logAndNewList(logger, "ChooseContactBottomSheet => tabs: " + tabs, new Object[0]);
        // tabTitles and searchHints grow in step with the page list: each branch below adds one
        // entry to all three, so the same index in each refers to the same tab.
        ArrayList tabTitles = new ArrayList();
        ArrayList searchHints = new ArrayList();
        // Keys are tested with contains in a fixed order, so pages come out as TEAM, EXTERNAL,
        // PHONE, IVR, GROUPS whatever the input order; for example ["PHONE", "TEAM"] puts Team at
        // index 0 and Phone at index 1. A key listed twice still adds one page, and unknown keys
        // are ignored.
        if (tabs != null && tabs.contains("TEAM")) {
            TeamContactsChooserListener teamContactsChooserListener = new TeamContactsChooserListener(this);
            // Each chooser fragment is built with true and given a listener object that holds this
            // sheet.
            TeamContactsFragment contactsListComponent = new TeamContactsFragment(true);
            contactsListComponent.setListener(teamContactsChooserListener);
            logThenNewList.add(contactsListComponent);
            tabTitles.add(getString(R.string.contacts_team_tab));
            searchHints.add(getString(R.string.placeholder_search_contacts));
        }
        if (tabs != null && tabs.contains("EXTERNAL")) {
            ExternalContactsChooserListener externalContactsChooserListener = new ExternalContactsChooserListener(this);
            ExternalContactsFragment externalContactsFragment = new ExternalContactsFragment(true);
            externalContactsFragment.setListener(externalContactsChooserListener);
            logThenNewList.add(externalContactsFragment);
            tabTitles.add(getString(R.string.contacts_external_tab));
            searchHints.add(getString(R.string.placeholder_search_contacts));
        }
        if (tabs != null && tabs.contains("PHONE")) {
            // PHONE uses a ContactSelectionHandler and assigns it to the public listener field
            // instead of calling setListener.
            ContactSelectionHandler contactSelectionHandler = new ContactSelectionHandler(this);
            PhoneContactsFragment phoneContactsFragment = new PhoneContactsFragment(true);
            phoneContactsFragment.listener = contactSelectionHandler;
            logThenNewList.add(phoneContactsFragment);
            tabTitles.add(getString(R.string.contacts_phone_tab));
            searchHints.add(getString(R.string.placeholder_search_contacts));
        }
        if (tabs != null && tabs.contains("IVR")) {
            // IVR and GROUPS reuse the TeamContactsChooserListener type, each with its own
            // instance, and they have their own search placeholders.
            TeamContactsChooserListener ivrContactListener = new TeamContactsChooserListener(this);
            IvrContactsFragment ivrContactsFragment = new IvrContactsFragment(true);
            ivrContactsFragment.listener = ivrContactListener;
            logThenNewList.add(ivrContactsFragment);
            tabTitles.add(getString(R.string.contacts_ivr_tab));
            searchHints.add(getString(R.string.placeholder_search_ivrs));
        }
        if (tabs != null && tabs.contains("GROUPS")) {
            TeamContactsChooserListener groupsContactListener = new TeamContactsChooserListener(this);
            TeamUserGroupsFragment teamUserGroupsFragment2 = new TeamUserGroupsFragment(true);
            teamUserGroupsFragment2.listener = groupsContactListener;
            logThenNewList.add(teamUserGroupsFragment2);
            tabTitles.add(getString(R.string.contacts_groups_tab));
            searchHints.add(getString(R.string.placeholder_search_groups));
        }
        ChooseContactBinding binding1 = this.binding;
        if (binding1 != null) {
            // The adapter must be set before the mediator is attached below, because
            // TabLayoutMediator.attach throws when the ViewPager2 has no adapter.
            binding1.viewPager.setAdapter(new TabPagerAdapter(this, logThenNewList));
            ChooseContactBinding binding2 = this.binding;
            if (binding2 != null) {
                // The tab strategy receives the titles list and the constant 4; the mediator calls
                // it for each tab position to configure that tab.
                ContactTabConfigurator contactTabConfigurator = new ContactTabConfigurator(tabTitles, 4);
                TabLayout contactsTabs = binding2.contactsTabs;
                ViewPager2 viewPager2 = binding2.viewPager;
                // attach links tab selection and page position in both directions and creates one
                // tab per adapter item.
                new TabLayoutMediator(contactsTabs, viewPager2, contactTabConfigurator).attach();
                ChooseContactBinding binding3 = this.binding;
                if (binding3 != null) {
                    // Swiping between pages is disabled, so the page changes only through the tabs
                    // or from code.
                    binding3.viewPager.setUserInputEnabled(false);
                    ChooseContactBinding binding4 = this.binding;
                    if (binding4 != null) {
                        TabLayout tabLayout = binding4.contactsTabs;
                        Intrinsics.checkNotNullExpressionValue(tabLayout, "contactsTabs");
                        // The tab strip gets true only with two or more pages, and the standalone
                        // title gets true only with exactly one; with zero pages both get false.
                        android.view.c_2.n(tabLayout, logThenNewList.size() > 1);
                        ChooseContactBinding binding5 = this.binding;
                        if (binding5 != null) {
                            AppCompatTextView dialogTitle = binding5.dialogTitle;
                            Intrinsics.checkNotNullExpressionValue(dialogTitle, "dialogTitle");
                            android.view.c_2.n(dialogTitle, logThenNewList.size() == 1);
                            if (logThenNewList.size() == 1) {
                                ChooseContactBinding binding6 = this.binding;
                                if (binding6 != null) {
                                    // With a single page, the title and search hint come from the
                                    // one-entry tabTitles and searchHints lists built above.
                                    binding6.dialogTitle.setText((CharSequence) kotlin.collections.n_2.T(tabTitles));
                                    ChooseContactBinding binding7 = this.binding;
                                    if (binding7 != null) {
                                        binding7.edtSearchContact.setHint((CharSequence) kotlin.collections.n_2.T(searchHints));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            ChooseContactBinding binding8 = this.binding;
                            if (binding8 != null) {
                                TextView edtSearchContact = binding8.edtSearchContact;
                                Intrinsics.checkNotNullExpressionValue(edtSearchContact, "edtSearchContact");
                                // SearchTextWatcher(this, 0) receives each text value and
                                // AccountGroupsTag.ON_ERROR receives errors; completion and
                                // subscription use the library's no-op functions.
                                SearchTextWatcher searchTextWatcher = new SearchTextWatcher(this, 0);
                                AccountGroupsTag accountGroupsTag = AccountGroupsTag.ON_ERROR;
                                LambdaObserver observer = new LambdaObserver<>(searchTextWatcher, accountGroupsTag, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                                try {
                                    search.SearchTextWatcher textChangeListener = new search.SearchTextWatcher(edtSearchContact, observer);
                                    // onSubscribe runs before the text listener is registered, so
                                    // the observer has its subscription before any text event can
                                    // arrive.
                                    observer.onSubscribe(textChangeListener);
                                    edtSearchContact.addTextChangedListener(textChangeListener);
                                    // Pushes the current text once right away, so the consumer
                                    // sees the field's starting contents without waiting for an
                                    // edit.
                                    observer.onNext(edtSearchContact.getText());
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable th) {
                                    throw AppUtils.toNullPointerException(th, th, "Actually not, but can't throw other exceptions due to RS", th);
                                }
                                // The observer is stored in the inherited disposables container so
                                // it can be disposed with the sheet's other subscriptions.
                                this.disposables.add(observer);
                                ChooseContactBinding binding9 = this.binding;
                                if (binding9 != null) {
                                    ContactsEditorActionListener contactsEditorActionListener = new ContactsEditorActionListener(this, 3);
                                    binding9.edtSearchContact.setOnEditorActionListener(contactsEditorActionListener);
                                    ChooseContactBinding binding10 = this.binding;
                                    if (binding10 != null) {
                                        AppCompatImageButton resetSearch = binding10.resetSearch;
                                        Intrinsics.checkNotNullExpressionValue(resetSearch, "resetSearch");
                                        android.view.c_2.l(resetSearch, new ClearSearchLambda(this));
                                        // The selected contact is passed with this sheet and
                                        // ContactSelectedLambda, and the loading state with this
                                        // sheet and the shared ContactEvent3Lambda.INSTANCE.
                                        com.bumptech.glide.c_2.r(getViewModel().getSelectedContact(), this, new ContactSelectedLambda(this));
                                        com.bumptech.glide.c_2.r(((ContactsListViewModel2) this.contactsListViewModel.getValue()).getLoadingState(), this, ContactEvent3Lambda.INSTANCE);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each nested check repeats the same read of binding; any of them finding it null throws
        // an uninitialized-property exception naming binding, which happens if onViewCreated runs
        // before onCreateView has set it.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Keeps the list reference as given, creates the coroutine scope and the three Lazy holders
     * (each built from this sheet), and sets searchQuery to empty.
     */
    public ChooseContactBottomSheet(List list) {
        this.tabs = list;
        this.job = CoroutineUtils.createScope();
        this.contactsListViewModel = kotlin.a_2.d(new ContactsListViewModelLambda(this));
        this.viewModel = kotlin.a_2.d(new ContactDialogViewModelLambda(this));
        this.business = kotlin.a_2.d(new MeViewModelInjectLambda(this));
        this.searchQuery = "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the binding into container and stores it; onViewCreated depends on this field
        // being set first.
        ChooseContactBinding inflated = ChooseContactBinding.inflate(inflater, container);
        this.binding = inflated;
        LinearLayout root = inflated.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;

    }


}
