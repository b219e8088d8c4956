/*
 * Screen-level view model for internal conversations that forwards reload and search requests to
 * an InternalConversationViewModel component built in initComponent. Until initComponent runs,
 * reload and setSearch do nothing because the component is null. The unread count comes from the
 * first parent passed to setParentViewModel, and getUnreadMessageCount fails if no parent has been
 * set. Reset requests reach the screen as an OnResetSearch posted to actionLiveData.
 */
package com.rennotor.ringover.ui.conversations.internal;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase;
import com.rennotor.appcore.business.conversations.GetConversationsUseCase;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.components.ConversationsUiMarker;
import com.rennotor.ringover.ui.conversations.components.InternalConversationViewModel;
import com.rennotor.ringover.ui.conversations.ConversationSearchViewModelBase;

import app.logging.Loggers;

import tagging.TaggingManager;

import e7.Intrinsics;

public final class ConversationsInternalViewModelImpl extends ConversationsInternalViewModel {

    public final Context context;
    public final GetTeamMembersUseCase teamMembersUseCase;
    public final GetConversationsUseCase conversationsUseCase;
    public final MutableLiveData actionLiveData;
    public LiveData unreadMessageCountLiveData;
    public ConversationSearchViewModelBase parentViewModel;
    /**
     * Null until initComponent runs; it is typed as ConversationsUiMarker, so each use casts it to
     * InternalConversationViewModel.
     */
    public ConversationsUiMarker componentViewModel;


    public ConversationsInternalViewModelImpl(Context context,
                                              GetTeamMembersUseCase teamMembersUseCase,
                                              GetConversationsUseCase conversationsUseCase,
                                              TaggingManager taggingManager) {

        Intrinsics.l(context, "context");
        Intrinsics.l(teamMembersUseCase, "getTeamMembersUseCase");
        Intrinsics.l(conversationsUseCase, "getConversationsUseCase");
        Intrinsics.l(taggingManager, "taggingManager");

        this.context = context;
        this.teamMembersUseCase = teamMembersUseCase;
        this.conversationsUseCase = conversationsUseCase;
        actionLiveData = new MutableLiveData();
    }




    @Override
    public final void reload() {
        if (componentViewModel != null)
            ((InternalConversationViewModel) componentViewModel).updateState();
    }

    @Override
    public final void setSearch(String search) {
        Intrinsics.l(search, "search");
        Loggers.multiLogger.log("setSearch => search: " + search);
        // An empty search is not sent as a filter: the component refreshes its full state instead,
        // the same path reload takes.
        if (search.length() == 0) {
            if (componentViewModel != null)
                ((InternalConversationViewModel) componentViewModel).updateState();
        } else {
            if (componentViewModel != null)
                ((InternalConversationViewModel) componentViewModel).setSearch(search);
        }
    }

    @Override
    public final void onCleared() {
        // This class holds no subscriptions itself; the component's disposables are released only
        // when the component exists and has them.
        if (componentViewModel != null && ((InternalConversationViewModel) componentViewModel).disposables != null)
            ((InternalConversationViewModel) componentViewModel).disposables.dispose();
    }

    @Override
    public final void resetSearch() {
        // The same OnResetSearch instance is posted each time, and LiveData.setValue must be
        // called on the main thread.
        actionLiveData.setValue(OnResetSearch.instance);
    }




    @Override
    public final LiveData getActionLiveData() {
        return actionLiveData;
    }

    @Override
    public final LiveData getUnreadMessageCount() {
        // Fails with an exception if setParentViewModel has not supplied the count yet.
        if (unreadMessageCountLiveData == null) {
            Intrinsics.J("unreadMessageCount");
            throw null;
        }
        return unreadMessageCountLiveData;
    }


    @Override
    public final void initComponent(MeViewModel meViewModel) {
        Intrinsics.l(meViewModel, "meViewModel");
        // Each call builds a new component from the shared context and use cases and replaces the
        // previous one.
        this.componentViewModel = new InternalConversationViewModel(this.context, meViewModel, this.conversationsUseCase, this.teamMembersUseCase);
        InternalConversationViewModel invoke = (InternalConversationViewModel) this.componentViewModel;
        // The state is loaded right away, so the component has data before the first search or
        // reload.
        invoke.updateState();
    }

    @Override
    public final ConversationsUiMarker getSearchComponent() {
        // Returns null before initComponent has run.
        return this.componentViewModel;
    }


    @Override
    public final void setParentViewModel(ConversationSearchViewModelBase parentViewModel) {
        // Only the first parent is kept; later calls are ignored, so the unread count is taken
        // once.
        if (this.parentViewModel == null) {
            this.parentViewModel = parentViewModel;
            unreadMessageCountLiveData = parentViewModel.getUnreadCount();
        }
    }
}
