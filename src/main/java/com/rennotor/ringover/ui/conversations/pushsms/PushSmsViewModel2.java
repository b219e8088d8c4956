package com.rennotor.ringover.ui.conversations.pushsms;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

/**
 * Contract for the push SMS screen; the LiveData getters are untyped, so callers cast what they
 * observe.
 */
public abstract class PushSmsViewModel2 extends ViewModel {
    public abstract LiveData getUiState();

    public abstract LiveData getErrorEvents();

    public abstract LiveData getPhoneContacts();

    /**
     * Takes the MeViewModel whose contacts feed getPhoneContacts.
     */
    public abstract void observeContacts(MeViewModel viewModel);

    public abstract void setSearchQuery(String query);

    public abstract void setBrandId(long l);
    public abstract void setTeamId(long l);

    public abstract void setContactId(long l);

    public abstract void sendMessage();
    public abstract void archiveMessage();
    public abstract void refresh();
    public abstract void setMessageBody(String title);
}
