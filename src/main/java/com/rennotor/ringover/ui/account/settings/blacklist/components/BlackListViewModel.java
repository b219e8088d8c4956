/*
 * Holds the state of the blacklist screen for one direction and implements the actions that the
 * view binds to. The list lives in blackListItems and is replaced as a whole through updateState.
 * BlackListCompletionTask sets loadingState and addSuccessEvent when add or remove work ends. Two
 * disposable containers keep subscriptions: blackListSearch receives the number-field listener
 * from the view binding, and blackListStore is a second container created here. The class is also
 * a coroutine scope, and its context comes from a scope built at construction.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.business.account.AddNumberToBlackListUseCase;
import com.rennotor.appcore.business.account.RemoveNumberFromBlackListUseCase;
import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.ringover.business.MeViewModel;

import common.CoroutineUtils;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

import app.logging.Loggers;

import disposables.CompositeDisposable;

import tagging.TaggingManager;

public final class BlackListViewModel implements BlackListActions, CoroutineScope {
    public final Context context;
    public final RingoverApiRequest.UserBlackListRequest.UserBlackListDirection direction;
    public final AddNumberToBlackListUseCase addNumberToBlackListUseCase;
    public final RemoveNumberFromBlackListUseCase removeNumberFromBlackListUseCase;
    public final TaggingManager taggingManager;
    /**
     * Optional callback run when an add or a removal finishes; unlike the other arguments, it is
     * not null-checked.
     */
    public final Function0 onCompleted;
    public final ContextScope coroutineContext;
    public final MeViewModel meVM;
    public final MutableLiveData<BlackListViewState> blackListItems;
    /**
     * Carries BlackListAdded.instance as a one-off event after a successful add.
     */
    public final MutableLiveData addSuccessEvent;
    /**
     * Receives Boolean.FALSE when an add or remove operation finishes.
     */
    public final MutableLiveData loadingState;
    public final CompositeDisposable blackListStore;
    public final CompositeDisposable blackListSearch;

    /**
     * Every argument except the callback is checked for null, and a null one throws before any
     * field is set.
     */
    public BlackListViewModel(Context context, RingoverApiRequest.UserBlackListRequest.UserBlackListDirection userBlackListDirection, MeViewModel meViewModel, AddNumberToBlackListUseCase addNumberToBlackListUseCase, RemoveNumberFromBlackListUseCase removeNumberFromBlackListUseCase, TaggingManager taggingManager, Function0 function0) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userBlackListDirection, "direction");
        Intrinsics.checkNotNullParameter(meViewModel, "meVM");
        Intrinsics.checkNotNullParameter(addNumberToBlackListUseCase, "addNumberToBlackListUseCase");
        Intrinsics.checkNotNullParameter(removeNumberFromBlackListUseCase, "removeNumberFromBlackListUseCase");
        Intrinsics.checkNotNullParameter(taggingManager, "taggingManager");
        this.context = context;
        this.direction = userBlackListDirection;
        this.addNumberToBlackListUseCase = addNumberToBlackListUseCase;
        this.removeNumberFromBlackListUseCase = removeNumberFromBlackListUseCase;
        this.taggingManager = taggingManager;
        this.onCompleted = function0;
        this.coroutineContext = CoroutineUtils.createScope();
        this.meVM = meViewModel;
        this.blackListItems = new MutableLiveData();
        this.addSuccessEvent = new MutableLiveData();
        this.loadingState = new MutableLiveData();
        this.blackListStore = new CompositeDisposable();
        this.blackListSearch = new CompositeDisposable();
        Loggers.multiLogger.log("init => BlackListView");
    }

    /**
     * Shows the numbers loaded for this direction.
     */
    public final void updateState(java.util.List items) {
        // Each call wraps the list in a new state with the recycler visible and the error hidden,
        // so an empty list still yields a visible, empty recycler.
        this.blackListItems.setValue(new BlackListViewState(items));
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        // Delegates to the scope created in the constructor, so every coroutine launched in this
        // scope shares that context.
        return this.coroutineContext.getCoroutineContext();
    }
}
