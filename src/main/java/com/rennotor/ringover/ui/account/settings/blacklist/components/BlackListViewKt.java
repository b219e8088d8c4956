/*
 * Wires the blacklist settings layout to its actions in one call. It binds the layout and hooks up
 * pull-to-refresh and the add button. The button is enabled only while the number field holds
 * non-blank text. It fills the list through an adapter with a single row type, and it observes the
 * view model's list and added event for the given lifecycle owner. The actions object must be a
 * BlackListViewModel, because the code casts it to reach blackListSearch, blackListItems and
 * addSuccessEvent; any other implementation fails with a ClassCastException.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components;

import android.view.ViewExtensions;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SettingsBlacklistBinding;

import com.rennotor.appcore.business.me.RefreshListener;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.groups.AccountGroupsTag;
import com.rennotor.uicore.AdapterItemDefinition;
import com.rennotor.uicore.BindableAdapter;
import com.bumptech.glide.LiveDataExtensions;
import com.google.android.play.core.assetpacks.AssetPackUtils;

import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;
import rx.DisposableExtensions;
import search.SearchTextWatcher;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public abstract class BlackListViewKt {
    public static final void bindToBlackListView(LinearLayout linearLayout, BlackListActions blackListActions, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        SettingsBlacklistBinding bind = SettingsBlacklistBinding.bind(linearLayout);
        bind.swipeRefresh.setOnRefreshListener(new RefreshListener(blackListActions, 4));
        AppCompatImageButton appCompatImageButton = bind.addBlockButton;
        Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "settingsBlacklistAddBlockBtn");
        ViewExtensions.setClickListener(appCompatImageButton, new AddBlockNumberClickAction(bind, blackListActions));
        TextView textView = bind.blockNumberInput;
        Intrinsics.checkNotNullExpressionValue(textView, "settingsBlacklistAddBlockNumber");
        // The trimmed length decides the button: "   " trims to empty and disables it, while " 42
        // " trims to two characters and enables it.
        io.reactivex.rxjava3.functions.Consumer<CharSequence> blacklistSelectListener = text -> bind.addBlockButton.setEnabled(kotlin.text.StringsKt.trim(text).length() > 0);
        // Errors go to AccountGroupsTag.errorHandler; the completion and subscription callbacks do
        // nothing.
        LambdaObserver lambdaObserver = new LambdaObserver(blacklistSelectListener, AccountGroupsTag.errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        try {
            SearchTextWatcher searchTextWatcher = new SearchTextWatcher(textView, lambdaObserver);
            // The watcher is handed to the observer as its upstream, so disposing the observer
            // forwards the disposal to the watcher.
            lambdaObserver.onSubscribe(searchTextWatcher);
            textView.addTextChangedListener(searchTextWatcher);
            // Pushing the current text once sets the button state before the user types; an empty
            // field, for example, leaves it disabled.
            lambdaObserver.onNext(textView.getText());
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            // Any other failure is rethrown as a NullPointerException that carries the original as
            // its cause.
            throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(th);
        }
        // The subscription is stored in the view model's blackListSearch container, so disposing
        // that container ends it.
        DisposableExtensions.addTo(lambdaObserver, ((BlackListViewModel) blackListActions).blackListSearch);
        RecyclerView recyclerView = bind.blacklistRecyclerView;
        BlackListItemsProvider blackListViewKt$bindToBlackListView$1$5 = new BlackListItemsProvider(blackListActions);
        BlackListItemBinder blackListViewKt$bindToBlackListView$1$6 = new BlackListItemBinder(blackListActions);
        // The adapter has one item definition: every row uses item_blacklist_number, takes its
        // items from the provider and is filled by the binder, both backed by the same actions.
        BindableAdapter bindableAdapter = new BindableAdapter((java.util.List) AssetPackUtils.listOf(new AdapterItemDefinition(R.layout.item_blacklist_number, blackListViewKt$bindToBlackListView$1$5, blackListViewKt$bindToBlackListView$1$6)));
        recyclerView.setAdapter(bindableAdapter);
        BlackListViewModel blackListViewModel = (BlackListViewModel) blackListActions;
        // Both observers are registered against lifecycleOwner: list states go to
        // BlackListStateRenderer, and added events go to BlackListEventHandler.
        LiveDataExtensions.observe(blackListViewModel.blackListItems, lifecycleOwner, new BlackListStateRenderer(bind));
        LiveDataExtensions.observeEvent(blackListViewModel.addSuccessEvent, lifecycleOwner, new BlackListEventHandler(linearLayout, bind));
    }
}
