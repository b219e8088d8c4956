/*
 * Shows a bottom sheet with a searchable list of IVRs whose selection is kept in a lazily created
 * view model, and hands that selection on when the sheet is dismissed. onCreateView inflates and
 * stores the binding. onViewCreated then fills in the title and search hint, sets up the list with
 * a ContactListAdapter, feeds the search field's text into IvrSearchWatcher, and seeds the view
 * model with ivrList before registering its filtered and selected tags. onDismiss reads the
 * selected tags and passes them to filterHolder when the view model reports itself valid.
 */
package com.rennotor.ringover.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.groups.AccountGroupsTag;
import kotlin.jvm.functions.Function1;
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemTypes;
import com.rennotor.uicore.ContactListAdapter;

import dialogbindings.ChooseIvrsDialogBinding;

import common.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import search.SearchTextWatcher;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

import callevents.ColorStateListResolver;

public final class ChooseIvrsDialog extends BaseBottomSheet implements CoroutineScope {
    /**
     * Set in onCreateView; each read in onViewCreated throws if it is still unset.
     */
    public ChooseIvrsDialogBinding binding;
    /**
     * Receives the selected IVRs when the sheet is dismissed. While it is null, dismissing passes
     * nothing on.
     */
    public Function1<List, kotlin.Unit> filterHolder;
    public final List ivrList;
    public final ContextScope scope;
    /**
     * Built from ChooseIvrsDialogViewModelProvider and created on the first getViewModel call, so
     * every later call returns the same view model.
     */
    public final Lazy viewModelLazy;
    public String searchQuery;
    public List selectedIvrs;

    public ChooseIvrsDialog(List ivrList) {
        super();
        Intrinsics.checkNotNullParameter(ivrList, "ivrList");
        this.ivrList = ivrList;
        this.scope = CoroutineUtils.createScope();
        this.viewModelLazy = kotlin.a_2.d(new ChooseIvrsDialogViewModelProvider(this));
        this.searchQuery = "";
        this.selectedIvrs = EmptyList.INSTANCE;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    public final IvrChooserViewModel getViewModel() {
        return (IvrChooserViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Hands the selection on only when the view model is valid and filterHolder is set. Example: a
     * valid view model whose selected tags are still null passes an empty list.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The base dismissal runs before the selection is read.
        super.onDismiss(dialog);
        if (getViewModel().isValid()) {
            Function1<List, kotlin.Unit> holder = this.filterHolder;
            if (holder != null) {
                List selected = (List) getViewModel().getSelectedTags().getValue();
                if (selected == null) {
                    selected = EmptyList.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(selected, "ivrsList");
                holder.invoke(selected);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ChooseIvrsDialogBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) titleBinding.title).setText(getString(R.string.ivrs));
        ChooseIvrsDialogBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView list = (RecyclerView) listBinding.recyclerView;
        // setHasFixedSize tells RecyclerView that its own size does not change with the adapter
        // contents.
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter gets SelectedIvrsProvider, built around this dialog, together with an item
        // type list built from checkableCallLog.
        SelectedIvrsProvider callback = new SelectedIvrsProvider(this);
        List itemTypes = com.google.android.play.core.assetpacks.l0_2.t(IvrContactItemTypes.checkableCallLog);
        list.setAdapter(new ContactListAdapter(callback, itemTypes));
        ChooseIvrsDialogBinding hintBinding = this.binding;
        if (hintBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatEditText) hintBinding.edtSearch).setHint(getString(R.string.placeholder_search_ivrs));
        ChooseIvrsDialogBinding searchBinding = this.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView search = (AppCompatEditText) searchBinding.edtSearch;
        Intrinsics.checkNotNullExpressionValue(search, "edtSearch");
        // Observe the text changes of the search field
        IvrSearchWatcher onNext = new IvrSearchWatcher(this);
        AccountGroupsTag onError = AccountGroupsTag.errorHandler;
        LambdaObserver observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        try {
            SearchTextWatcher listener = new SearchTextWatcher(search, observer);
            // The watcher is handed to onSubscribe before it is attached, so the observer holds it
            // as its Disposable from the start.
            observer.onSubscribe(listener);
            search.addTextChangedListener(listener);
            // The current text is pushed once by hand, so the watcher sees the field's initial
            // contents before any edit.
            observer.onNext(search.getText());
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Any Throwable other than a NullPointerException is wrapped by
            // AppUtils.toNullPointerException, and the result is thrown.
            throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        // The observer is kept in the disposables inherited from BaseBottomSheet.
        this.disposables.add(observer);
        ChooseIvrsDialogBinding closeBinding = this.binding;
        if (closeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageButton closeSearch = (AppCompatImageButton) closeBinding.closeSearch;
        Intrinsics.checkNotNullExpressionValue(closeSearch, "closeSearch");
        android.view.c_2.l(closeSearch, new SearchClearListener(this));
        // Seeds the view model's selection with ivrList, after the search observer has already
        // received the initial text.
        getViewModel().setSelectedTags(ivrList);
        com.bumptech.glide.c_2.r(getViewModel().getFilteredTags(), this, ChooseIvrsDialogErrorHandler.INSTANCE);
        com.bumptech.glide.c_2.q((androidx.lifecycle.LiveData) getViewModel().getSelectedTags(), this, new IvrListObserver(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored before the root is returned, because onViewCreated reads it.
        ChooseIvrsDialogBinding inflated = ChooseIvrsDialogBinding.inflate(inflater, container);
        this.binding = inflated;
        LinearLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
