/*
 * Abstract contract for the internal conversations screen's view model. It exposes actions and the
 * unread count as LiveData and forwards search and reload requests. It also takes a parent search
 * view model and builds a search component from a MeViewModel.
 */
package com.rennotor.ringover.ui.conversations.internal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.components.ConversationsUiMarker;
import com.rennotor.ringover.ui.conversations.ConversationSearchViewModelBase;

public abstract class ConversationsInternalViewModel extends ViewModel {
    public abstract LiveData getActionLiveData();
    public abstract void reload();
    public abstract void resetSearch();
    public abstract void setSearch(String s);
    public abstract void setParentViewModel(ConversationSearchViewModelBase conversationsViewModelBase);
    public abstract LiveData getUnreadMessageCount();

    public abstract void initComponent(MeViewModel meViewModel);
    public abstract ConversationsUiMarker getSearchComponent();

}
