/*
 * Shows output numbers in a searchable RecyclerView, optionally with a country flag. onCreateView
 * first hands the parent SnoozeViewModel and the constructor arguments to DialerViewModel.load,
 * then binds the layout. onViewCreated sets the flag image, the adapter and the click handlers,
 * feeds search text into an RxJava observer, clears the query and hooks the view model's state and
 * items to observers. The search observer lives in disposables, which onDestroy disposes. binding
 * must be set by onCreateView before onViewCreated reads it.
 */
package com.rennotor.ringover.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewBindings;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.groups.AccountGroupsTag;
import com.rennotor.ringover.ui.dialogs.viewobjects.CustomOutputNumberItemDefinitions;
import com.rennotor.ringover.ui.dialogs.viewobjects.HeaderOutputNumberItemDefinitions;
import com.rennotor.ringover.ui.dialogs.viewobjects.OutputNumberItemDefinitions;
import com.rennotor.uicore.ContactListAdapter;
import com.rennotor.uicore.LayoutDefinition;

import common.CoroutineUtils;
import e7.Intrinsics;

import kotlin.Lazy;

import disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import layoutbinding.ContactDetailsCallLogBinding;

import rx.DisposableExtensions;


public final class OutputNumberFragment extends Fragment implements CoroutineScope {
    public static final int INITIAL_VALUE = 0;
    /**
     * Passed to DialerViewModel.load on every onCreateView, together with showFlags and
     * enableSearch.
     */
    public final List<String> outNumbers;
    public final boolean showFlags;
    public final boolean enableSearch;
    /**
     * When non-null, onViewCreated shows the flag image for this code; the mask constructor always
     * passes null.
     */
    public final String flagCode;
    public final Lazy viewModel;

    /**
     * Holds the search-text observer and is disposed in onDestroy rather than when the view is
     * destroyed.
     */
    public final CompositeDisposable disposables;
    public final Lazy parentViewModel;
    public List sections;
    public List<com.rennotor.uicore.ViewObjectWrapper> currentItems;
    public String searchText;

    public ContactDetailsCallLogBinding binding;
    public final CoroutineScope scope;

    public OutputNumberFragment() {
        // Mask 15 sets bits 1, 2 and 4, so outNumbers becomes the empty list and showFlags and
        // enableSearch become true; the null list argument is never used.
        this(15, null, false, false);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    /**
     * Reads the Lazy; onCreateView calls this before inflating, so the view model exists before
     * any view work.
     */
    public final DialerViewModel getViewModel() {
        return (DialerViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.l(inflater, "inflater");
        // Runs each time onCreateView runs, so load receives the same constructor arguments on
        // every view creation.
        getViewModel().load((SnoozeViewModel) parentViewModel.getValue(), outNumbers, showFlags, enableSearch);
        View view = inflater.inflate(R.layout.fragment_output_number, container, false);
        // viewId follows the lookup chain so that, on failure, the exception names the first
        // required view not found.
        int viewId = R.id.flag_container;
        FrameLayout flagContainer = (FrameLayout) ViewBindings.i(R.id.flag_container, view);
        if (flagContainer != null) {
            viewId = R.id.output_number_country;
            AppCompatImageView country = (AppCompatImageView) ViewBindings.i(R.id.output_number_country, view);
            if (country != null) {
                viewId = R.id.output_number_reset_search;
                AppCompatImageButton resetSearch = (AppCompatImageButton) ViewBindings.i(R.id.output_number_reset_search, view);
                if (resetSearch != null) {
                    viewId = R.id.output_number_search;
                    LinearLayout search = (LinearLayout) ViewBindings.i(R.id.output_number_search, view);
                    if (search != null) {
                        viewId = R.id.output_number_search_icon;
                        AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.i(R.id.output_number_search_icon, view);
                        if (searchIcon != null) {
                            viewId = R.id.output_number_search_txt;
                            AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.i(R.id.output_number_search_txt, view);
                            if (searchInput != null) {
                                viewId = R.id.recycler_out_numbers;
                                RecyclerView recycler = (RecyclerView) ViewBindings.i(R.id.recycler_out_numbers, view);
                                if (recycler != null) {
                                    viewId = R.id.title;
                                    AppCompatTextView title = (AppCompatTextView) ViewBindings.i(R.id.title, view);
                                    if (title != null) {
                                        // All eight views were found; the binding is stored for
                                        // onViewCreated and its root is returned.
                                        ContactDetailsCallLogBinding newBinding = new ContactDetailsCallLogBinding((ConstraintLayout) view, flagContainer, country, resetSearch,
                                                search, searchIcon, searchInput, recycler, title, 5);
                                        this.binding = newBinding;

                                        ConstraintLayout root = (ConstraintLayout) newBinding.root;
                                        Intrinsics.k(root, "getRoot(...)");

                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; viewId still holds that lookup's ID.
        String name = view.getResources().getResourceName(viewId);
        String message = "Missing required view with ID: ".concat(name);
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.l(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without a flag code the country image is left as laid out.
        String flagCode = this.flagCode;
        if (flagCode != null) {
            ContactDetailsCallLogBinding flagBinding = this.binding;
            // binding is set in onCreateView; if it is still null, this path throws instead of
            // continuing.
            if (flagBinding == null) {
                Intrinsics.J("binding");
                throw null;
            }
            AppCompatImageView outputNumberCountry = flagBinding.outputNumberCountry;
            Intrinsics.k(outputNumberCountry, "outputNumberCountry");
            // The image from CoroutineUtils.flagImage for flagCode is handed over together with
            // the outputNumberCountry view.
            com.bumptech.glide.e_2.m(outputNumberCountry, CoroutineUtils.flagImage(flagCode), android.view.c_2.e(15));
        }

        ContactDetailsCallLogBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.J("binding");
            throw null;
        }
        RecyclerView recycler = viewBinding.recyclerOutNumbers;
        // A fixed size and a 50-item view cache keep recently bound rows available while scrolling
        // instead of rebinding them.
        recycler.setHasFixedSize(true);
        recycler.setItemViewCacheSize(50);
        recycler.setDrawingCacheEnabled(true);
        // View.DRAWING_CACHE_QUALITY_HIGH
        recycler.setDrawingCacheQuality(1048576);

        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        // CurrentItemsProvider receives this fragment and is given to the adapter with the three
        // row definitions for numbers, headers and custom numbers.
        CurrentItemsProvider onItemClick = new CurrentItemsProvider(this);
        List definitions = com.google.android.play.core.assetpacks.l0_2.u(new LayoutDefinition[]{
                OutputNumberItemDefinitions.outputNumberItem,
                HeaderOutputNumberItemDefinitions.headerOutputNumberItem,
                CustomOutputNumberItemDefinitions.customOutputNumberItem});

        // Initialize and set the adapter
        ContactListAdapter adapter = new ContactListAdapter(onItemClick, definitions);
        recycler.setAdapter(adapter);

        TextView searchInput = viewBinding.outputNumberSearchTxt;
        Intrinsics.k(searchInput, "outputNumberSearchTxt");
        SearchTextWatcher onNext = new SearchTextWatcher(this, 5);
        AccountGroupsTag onError = AccountGroupsTag.ERROR_HANDLER;
        // Errors go to AccountGroupsTag.ERROR_HANDLER; the completion and subscription callbacks
        // do nothing.
        LambdaObserver observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        try {
            // onSubscribe receives the watcher before it is attached, so the observer holds its
            // Disposable before any text change can reach it.
            search.SearchTextWatcher watcher = new search.SearchTextWatcher(searchInput, observer);
            observer.onSubscribe(watcher);
            searchInput.addTextChangedListener(watcher);
            // The current text is pushed once by hand so the initial content is handled without
            // waiting for an edit.
            observer.onNext(searchInput.getText());
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        // Adding to disposables ties the observer's lifetime to onDestroy.
        DisposableExtensions.addTo(observer, disposables);

        FrameLayout flagContainer = viewBinding.flagContainer;
        Intrinsics.k(flagContainer, "flagContainer");
        // Tapping the flag area runs ClearStateClickAction; the reset button runs
        // ResetButtonClickAction.
        android.view.c_2.l(flagContainer, new ClearStateClickAction(this));

        AppCompatImageButton resetSearch = viewBinding.outputNumberResetSearch;
        Intrinsics.k(resetSearch, "outputNumberResetSearch");
        android.view.c_2.l(resetSearch, new ResetButtonClickAction(this));
        // The query is cleared after the initial search text has been pushed and before the state
        // and item observers are attached.
        this.getViewModel().setQuery((String) null);
        // State and items are passed with getViewLifecycleOwner() to ResetSearchObserver and
        // OutputNumbersObserver, both given this fragment.
        com.bumptech.glide.c_2.q(this.getViewModel().getState(), getViewLifecycleOwner(), new ResetSearchObserver(this));
        com.bumptech.glide.c_2.r(this.getViewModel().getItems(), getViewLifecycleOwner(), new OutputNumbersObserver(this));
    }

    public OutputNumberFragment(int mask, List outNumbers, boolean showFlags, boolean enableSearch) {
        // Each set mask bit replaces an argument with its default: bit 1 gives the empty list, and
        // bits 2 and 4 force showFlags and enableSearch to true. Mask 4, for example, keeps
        // outNumbers and showFlags but sets enableSearch.
        this((String) null, (mask & 1) != 0 ? (List) EmptyList.INSTANCE : outNumbers, (mask & 2) != 0 ? true : showFlags, (mask & 4) != 0 ? true : enableSearch);
    }

    /**
     * Stores the arguments, creates the scope and disposables, and wraps both view model
     * providers; the parent one uses ParentFragmentOwnerProvider as its owner producer.
     */
    public OutputNumberFragment(String flagCode, List outNumbers, boolean showFlags, boolean enableSearch) {
        Intrinsics.l(outNumbers, "outNumbers");
        this.outNumbers = outNumbers;
        this.showFlags = showFlags;
        this.enableSearch = enableSearch;
        this.flagCode = flagCode;

        this.scope = CoroutineUtils.mainScope();

        ParentFragmentOwnerProvider ownerProducer = new ParentFragmentOwnerProvider(this);
        this.parentViewModel = kotlin.a_2.d(new ParentSnoozeViewModelProvider(this, ownerProducer));
        this.sections = EmptyList.INSTANCE;
        this.viewModel = kotlin.a_2.d(new DialerViewModelProvider(this));
        this.searchText = "";
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the search observer added in onViewCreated.
        this.disposables.dispose();
    }
}
