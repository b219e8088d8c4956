package com.rennotor.ringover.ui.conversations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.navigation.NavigationViewModel;

/**
 * Search screen contract; the me and navigation view models are set through setters and should be
 * set before search or number selection.
 */
public abstract class ConversationSearchViewModelBase extends ViewModel {
    public abstract void clearSearch();

    public abstract void loadContacts();

    public abstract LiveData getState();

    public abstract LiveData getResults();

    public abstract LiveData getEffects();

    public abstract void setMeViewModel(MeViewModel meViewModel);

    public abstract void search(String query);

    public abstract void onBack();

    public abstract void setNavigationViewModel(NavigationViewModel navigationViewModel);

    public abstract void onNumberSelected(String number);

    /** Shows the conversations of that channel (INTERNAL, EXTERNAL, WHATSAPP, ...). */
    public abstract void selectChannel(String channel);

    /** The tab a child page asks to show (EXTERNAL or PUSHSMS). */
    public abstract void setSelectedTab(String tab);

    /** The tab the SMS page shows (EXTERNAL or PUSHSMS), a String. */
    public abstract LiveData getSelectedTab();

    /** Unread messages of the team chats, a Number. */
    public abstract LiveData getUnreadCount();

    /** Unread messages of the SMS conversations, a Number. */
    public abstract LiveData getEvents();
}
