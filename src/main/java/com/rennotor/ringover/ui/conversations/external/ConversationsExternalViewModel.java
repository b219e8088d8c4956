/*
 * Abstract ViewModel contract for the external conversations screen. It covers search start and
 * reset, contact and outbound number handling, loading conversations and marking them read. A
 * parent search view model is attached through setParentViewModel, and disposeComponents is the
 * teardown hook implementations provide.
 */
package com.rennotor.ringover.ui.conversations.external;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.ConversationSearchViewModelBase;
import com.rennotor.ringover.ui.conversations.components.MediaState2;
import com.rennotor.ringover.ui.conversations.components.ConversationsAction;

public abstract class ConversationsExternalViewModel extends ViewModel {
    public abstract void clearSearch();

    public abstract void resetSearch();

    public abstract void startOneWaySearch();

    public abstract void startExternalSearch();

    public abstract void refreshContacts();

    public abstract MediaState2 getContactState();

    public abstract LiveData getContacts();

    public abstract ConversationsAction getStatusState();

    /**
     * This is the only accessor here whose LiveData is typed; it carries ExternalViewState values.
     */
    public abstract LiveData<ExternalViewState> getNumbers();

    public abstract LiveData getSmsCounter();

    public abstract void selectNumber(MeViewModel selectedNumber);

    public abstract void loadConversations();

    public abstract void markAllRead();

    /**
     * contactId is a boxed Long, so callers may pass null together with a phone number.
     */
    public abstract void startConversation(Long contactId, String phoneNumber);

    public abstract void setOneWaySearch(String searchTerm);

    public abstract void setParentViewModel(ConversationSearchViewModelBase viewState);

    public abstract void disposeComponents();
}
