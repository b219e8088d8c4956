/*
 * Declares, as an abstract ViewModel, the operations the external conversations screen calls:
 * clearing and setting searches, loading conversations, searching and refreshing contacts, setting
 * contact and conversation ids, and building its state from a MeViewModel. Three getters expose
 * LiveData streams, and a subclass supplies all the behaviour.
 */
package com.rennotor.ringover.ui.conversations.external;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class ConversationsExternalViewModel2 extends ViewModel {

    public abstract void clearSearch();
    public abstract void loadConversations();
    public abstract void searchContacts(String search);
    public abstract void refreshContacts();
    public abstract LiveData getContacts();
    public abstract LiveData getNumbers();
    public abstract LiveData getSearchEvents();
    public abstract void initState(MeViewModel meViewModel);
    public abstract void onSearchTextChanged(String search);
    public abstract void setOneWaySearch(String search);
    public abstract void setContactId(long id);
    public abstract void setConversationId(long id);

}
