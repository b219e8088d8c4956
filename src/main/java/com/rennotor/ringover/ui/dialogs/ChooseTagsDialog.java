/*
 * Bottom sheet that shows a searchable, checkable list of tags and hands the result to a
 * TagsSelectionListener when it closes. In onViewCreated, the tag list passed in is loaded into a
 * lazily created BaseTagFilterViewModel, and the view model's selection and tags LiveData are then
 * passed on with the dialog as owner. Text typed in the search field flows through a
 * SearchTextWatcher into an RxJava LambdaObserver whose value consumer is a TagSearchWatcher. On
 * dismiss, the view model decides whether the selection changed, and only then is the listener
 * called. The binding is set in onCreateView, and every step of onViewCreated depends on it.
 */
package com.rennotor.ringover.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.groups.AccountGroupsTag;
import com.rennotor.uicore.BaseRecyclerAdapter;
import com.rennotor.uicore.ItemDelegate;

import dialogbindings.ChooseIvrsDialogBinding;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

import callevents.ColorStateListResolver;

import common.CoroutineUtils;

import search.SearchTextWatcher;

public final class ChooseTagsDialog extends BaseBottomSheet implements CoroutineScope {
    public static final int $stable = 0;
    public ChooseIvrsDialogBinding binding;
    /**
     * Coroutine scope created with the dialog; getCoroutineContext returns its context, so
     * coroutines launched through this CoroutineScope run in it.
     */
    public final ContextScope scope;

    /**
     * Starts non-null, so reads before any search text arrives never see null.
     */
    public String searchQuery;
    public final List tagList;
    public TagsSelectionListener listener;
    /**
     * Built by ChooseTagsDialogSpecial1 on the first getViewModel call, then reused.
     */
    public final Lazy viewModelLazy;

    public ChooseTagsDialog(List tagList) {
        Intrinsics.checkNotNullParameter(tagList, "tagList");
        this.tagList = tagList;
        this.scope = CoroutineUtils.createMainScope();
        this.viewModelLazy = LazyKt.lazy(new ChooseTagsDialogSpecial1(this));
        this.searchQuery = "";
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    public final BaseTagFilterViewModel getViewModel() {
        return (BaseTagFilterViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ChooseIvrsDialogBinding inflate = ChooseIvrsDialogBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Nothing is sent unless the view model reports that the selection changed, and a null
        // listener drops the result.
        if (getViewModel().hasSelectionChanged()) {
            TagsSelectionListener tagsSelectionListener = this.listener;
            if (tagsSelectionListener != null) {
                // The listener gets the tags LiveData value, not the selection; a null value
                // becomes an empty list, so the listener always receives a list.
                List list = (List) getViewModel().getTags().getValue();
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                tagsSelectionListener.onTagsSelected(list);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each step re-reads binding and throws the uninitialized-property exception if
        // onCreateView has not set it.
        ChooseIvrsDialogBinding chooseIvrsDialogBinding = this.binding;
        if (chooseIvrsDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) chooseIvrsDialogBinding.title).setText(getString(R.string.tags));
        ChooseIvrsDialogBinding chooseIvrsDialogBinding2 = this.binding;
        if (chooseIvrsDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) chooseIvrsDialogBinding2.recyclerView;
        // With nested scrolling off the list scrolls on its own, and with a fixed size, changes to
        // the adapter contents do not resize the recycler.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        // Two callbacks holding the dialog are paired with the checkable row layout to form the
        // adapter's item delegate.
        ChooseTagsDialogOnViewCreated11 chooseTagsDialog$onViewCreated$1$1 = new ChooseTagsDialogOnViewCreated11(this);
        ChooseTagsDialogOnViewCreated12 chooseTagsDialog$onViewCreated$1$2 = new ChooseTagsDialogOnViewCreated12(this);
        List delegates = com.google.android.play.core.assetpacks.l0_2.t(new ItemDelegate(R.layout.item_dialog_calllog_checkable,
                chooseTagsDialog$onViewCreated$1$1, chooseTagsDialog$onViewCreated$1$2));
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter(delegates);
        recyclerView.setAdapter(baseRecyclerAdapter);
        ChooseIvrsDialogBinding chooseIvrsDialogBinding3 = this.binding;
        if (chooseIvrsDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatEditText) chooseIvrsDialogBinding3.edtSearch).setHint(getString(R.string.placeholder_search_tags));
        ChooseIvrsDialogBinding chooseIvrsDialogBinding4 = this.binding;
        if (chooseIvrsDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView edtSearch = (AppCompatEditText) chooseIvrsDialogBinding4.edtSearch;
        Intrinsics.checkNotNullExpressionValue(edtSearch, "edtSearch");
        // TagSearchWatcher receives each text value, AccountGroupsTag.ON_ERROR handles errors, and
        // the completion and subscription hooks do nothing.
        TagSearchWatcher chooseTagsDialog$initViews$2 = new TagSearchWatcher(this);
        LambdaObserver lambdaObserver = new LambdaObserver(chooseTagsDialog$initViews$2, AccountGroupsTag.ON_ERROR, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        try {
            SearchTextWatcher searchTextWatcher = new SearchTextWatcher(edtSearch, lambdaObserver);
            // onSubscribe gets the watcher as its disposable before any value is emitted, as
            // RxJava requires, so disposing the observer also disposes the watcher.
            lambdaObserver.onSubscribe(searchTextWatcher);
            edtSearch.addTextChangedListener(searchTextWatcher);
            // Emits the current text once right away, so the search consumer runs before the user
            // types anything.
            lambdaObserver.onNext(edtSearch.getText());
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            throw AppUtils.toNullPointerException(th, th, "Actually not, but can't throw other exceptions due to RS", th);
        }
        // The observer is added to the disposables inherited from BaseBottomSheet.
        rx.DisposableExtensions.addTo(lambdaObserver, this.disposables);
        ChooseIvrsDialogBinding chooseIvrsDialogBinding5 = this.binding;
        if (chooseIvrsDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The close-search button is handed to a helper together with a
        // ChooseTagsDialogOnViewCreated4 that holds the dialog.
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) chooseIvrsDialogBinding5.closeSearch;
        Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "closeSearch");
        android.view.c_2.l(appCompatImageButton, new ChooseTagsDialogOnViewCreated4(this));
        // Tags are loaded only after the adapter and search are in place, and before the selection
        // and tags LiveData are passed on with this dialog as owner.
        getViewModel().setTags(this.tagList);
        com.bumptech.glide.c_2.r(getViewModel().getSelection(), this, ChooseTagsDialogInitObservables1.INSTANCE);
        com.bumptech.glide.c_2.q(getViewModel().getTags(), this, new ChooseTagsDialogInitObservables2(this));
    }
}
