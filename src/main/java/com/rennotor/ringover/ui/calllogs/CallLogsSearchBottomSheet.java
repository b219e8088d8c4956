/*
 * Bottom sheet that hosts a search child fragment and a dialer child fragment in one container,
 * both wired to a CallLogListViewModel. The constructor only sets up kotlin.Lazy holders, each
 * read through getValue. onCreateView hands the shared filter state to the view model before
 * inflating. onViewCreated then loads the view model, relabels the search button, creates both
 * children with SearchSheetRef back-references, shows the search child, and attaches the button
 * listeners and observers. Every view access goes through the binding set in onCreateView, so
 * nothing that uses it may run before that.
 */
package com.rennotor.ringover.ui.calllogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.components.EmbeddedDialerFragment;
import com.rennotor.ringover.ui.components.SearchContactFragment;
import com.rennotor.ringover.ui.dialogs.BaseBottomSheet;

import dialogbinding.ChooseIvrsDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CallLogsSearchBottomSheet extends BaseBottomSheet {
    /**
     * Read in onViewCreated, cast to MeViewModel and passed to load.
     */
    public final kotlin.Lazy accountRepository;
    /**
     * Assigned in onCreateView; each read checks it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public ChooseIvrsDialogBinding binding;
    /**
     * Cast to CallLogsViewModel and given to setSortOrder in onCreateView, before the layout
     * exists.
     */
    public final kotlin.Lazy filterState;
    public final kotlin.Lazy settingsRepository;
    /**
     * Created in onViewCreated and shown at once through showChildFragment; its adapter is a
     * SearchSheetRef to this sheet.
     */
    public SearchContactFragment searchDialog;
    /**
     * Created in onViewCreated with the validate label and a SearchSheetRef listener, but not
     * shown there.
     */
    public EmbeddedDialerFragment validateDialog;
    public ExportResultCallback contactSheet;
    public final kotlin.Lazy viewModel;
    /**
     * Passed to the SearchContactFragment constructor; the no-argument constructor sets it to
     * false.
     */
    public final boolean embedded;

    public static final int $stable;

    static {
        $stable = 0;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; this one
     * delegates with embedded false.
     */
    public CallLogsSearchBottomSheet() {
        this(false);
    }

    /**
     * Casts the value held by the viewModel holder; every call returns the same held value.
     */
    public final CallLogListViewModel getViewModel() {
        return (CallLogListViewModel) this.viewModel.getValue();
    }

    /**
     * Builds a child-fragment transaction that targets fragmentContainer's id with the given
     * fragment, then passes the transition object to the view model's observe. It needs binding,
     * so it can run only after onCreateView.
     */
    public final void showChildFragment(Fragment fragment, Object transition) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Dereferences the manager, so a null one fails here instead of inside the transaction.
        childFragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
        ChooseIvrsDialogBinding chooseIvrsDialogBinding = this.binding;
        if (chooseIvrsDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        transaction.e(fragment, ((FrameLayout) chooseIvrsDialogBinding.fragmentContainer).getId());
        transaction.c(null);
        transaction.g();
        // Runs after the transaction is built; for the first search child, the argument is
        // NoTransition.INSTANCE.
        getViewModel().observe(transition);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The filter state is handed over before inflation, so the view model has it before any
        // view or observer exists.
        getViewModel().setSortOrder((CallLogsViewModel) this.filterState.getValue());
        ChooseIvrsDialogBinding inflatedBinding = ChooseIvrsDialogBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflatedBinding;
        ConstraintLayout root = inflatedBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // load runs before the observers are attached at the end of this method.
        getViewModel().load((MeViewModel) this.accountRepository.getValue(), (SipViewModel) this.settingsRepository.getValue());
        ChooseIvrsDialogBinding chooseIvrsDialogBinding = this.binding;
        if (chooseIvrsDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatButton) chooseIvrsDialogBinding.searchButton).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        ChooseIvrsDialogBinding chooseIvrsDialogBinding3 = this.binding;
        if (chooseIvrsDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatButton) chooseIvrsDialogBinding3.searchButton).setText(getString(R.string.search));
        // Each child gets its own SearchSheetRef, and both point back to this same sheet.
        SearchSheetRef searchRef = new SearchSheetRef(this);
        SearchContactFragment searchContactFragment = new SearchContactFragment(this.embedded);
        searchContactFragment.adapter = searchRef;
        this.searchDialog = searchContactFragment;
        String string = getString(R.string.validate);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        SearchSheetRef validateRef = new SearchSheetRef(this);
        EmbeddedDialerFragment embeddedDialerFragment = new EmbeddedDialerFragment(string, null);
        embeddedDialerFragment.listener = validateRef;
        this.validateDialog = embeddedDialerFragment;
        SearchContactFragment searchContactFragment2 = this.searchDialog;
        // Only the search child is placed in the container here; the dialer child stays held in
        // validateDialog.
        if (searchContactFragment2 != null) {
            showChildFragment(searchContactFragment2, NoTransition.INSTANCE);
        }
        ChooseIvrsDialogBinding chooseIvrsDialogBinding4 = this.binding;
        if (chooseIvrsDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) chooseIvrsDialogBinding4.transferDialerBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "transferDialerBtn");
        // transferDialerBtn and transferContactBtn each get a listener object that holds this
        // sheet.
        android.view.c_2.l(appCompatImageButton, new CallLogsSearchBottomSheetOnViewCreated4(this));
        ChooseIvrsDialogBinding chooseIvrsDialogBinding5 = this.binding;
        if (chooseIvrsDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) chooseIvrsDialogBinding5.transferContactBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatImageButton2, "transferContactBtn");
        android.view.c_2.l(appCompatImageButton2, new CallLogsSearchBottomSheetOnViewCreated5(this));
        // The loading state and the call logs are wired last, once both child fragments have been
        // created and stored.
        com.bumptech.glide.c_2.q(getViewModel().getLoadingState(), this, new CallLogsSearchBottomSheetInitObservables1(this));
        com.bumptech.glide.c_2.r(getViewModel().getCallLogs(), this, new CallLogsSearchBottomSheetInitObservables2(this));
    }

    /**
     * Stores embedded and creates the holders. No dependency is read here; each is read in
     * onCreateView or onViewCreated.
     */
    public CallLogsSearchBottomSheet(boolean z4) {
        this.embedded = z4;
        // The owner producer built from this sheet goes into the filterState holder.
        CallLogsSearchBottomSheetSharedViewModelDefault1 ownerProducer = new CallLogsSearchBottomSheetSharedViewModelDefault1(this);
        this.filterState = kotlin.a_2.d(new CallLogsSearchBottomSheetSharedViewModelDefault2(this, ownerProducer));
        this.viewModel = kotlin.a_2.d(new CallLogsSearchBottomSheetViewModelDefault1(this));
        this.accountRepository = kotlin.a_2.d(new CallLogsSearchBottomSheetInjectDefault1(this));
        this.settingsRepository = kotlin.a_2.d(new CallLogsSearchBottomSheetInjectDefault2(this));
    }
}
